/*
 * Confirms a submitted invoice and sends the user onward: to that invoice's detail screen when a
 * type was passed in, otherwise to the history list.
 */
package com.sollera.android.activity.invoices;

import android.text.TextUtils;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 发票提交成功
 */
@EActivity(R.layout.activity_invoice_issue_success_actvitiy)
public class InvoiceIssueSuccessActvitiy extends BaseActivity {

    @Extra
    String invoice_id;
    @Extra
    String invoice_type;

    public void onClickViewDetail(View view) {
        // With no type there is nothing to open in detail, so history is shown; otherwise the
        // detail screen always gets category "special".
        if (TextUtils.isEmpty(invoice_type)) {
            startActivity(InvoiceHistoryActivity.class);
        } else {
            InvoiceDetailActivity_.intent(this)
                    .invoice_id(invoice_id)
                    .invoice_type(invoice_type)
                    .invoice_category("special")
                    .start();
        }
    }

    public void onClickDone(View view) {
        startActivity(InvoiceHistoryActivity.class);
    }

    @Override
    public void onBackPressed() {
        InvoiceManagerActivity_.intent(this).start();
    }
}
