/*
 * Edits the remark, address/phone and bank details stored on the InvoiceActivity that shows this
 * dialog: afterViews preloads the three fields from that activity, and submit writes them back and
 * refreshes its remark summary.
 */
package com.sollera.android.activity.invoices;

import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_invoice_remark_dialog)
public class InvoiceRemarkDialogFragment extends BaseDialogFragment {

    @ViewById
    EditText remark_et;
    @ViewById
    EditText address_tel_et;
    @ViewById
    EditText bank_info_et;

    private InvoiceActivity activity;

    @AfterViews
    void afterViews() {
        // The cast assumes the host is an InvoiceActivity; any other host throws
        // ClassCastException here.
        activity = (InvoiceActivity) getActivity();

        remark_et.setText(activity.getRemark());
        address_tel_et.setText(activity.getAddress_tel());
        bank_info_et.setText(activity.getBank_info());
    }

    @Click
    void submit_btn() {
        activity.setRemark(remark_et.getText().toString());
        activity.setAddress_tel(address_tel_et.getText().toString());
        activity.setBank_info(bank_info_et.getText().toString());
        // setRemarkDesc is called after all three setters so it reads the new values.
        activity.setRemarkDesc();

        dismissAllowingStateLoss();
    }

}
