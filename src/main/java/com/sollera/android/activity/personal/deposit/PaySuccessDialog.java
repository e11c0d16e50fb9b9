/*
 * Inflates dialog_pay_success as a dialog fragment's view and wires its submit_tv to close it.
 */
package com.sollera.android.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;

import org.androidannotations.annotations.EFragment;

/**
 * "支付成功" notice after a deposit payment; its button closes it.
 */
@EFragment
public class PaySuccessDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_success, container, false);
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        view.findViewById(R.id.submit_tv).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
