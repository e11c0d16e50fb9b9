/*
 * newInstance keeps the message and the button text in the arguments, which survive recreation,
 * but the listener only in a plain field, which does not. onCreateDialog builds an AlertDialog
 * whose positive button is rewired when the dialog is shown, so a click dismisses the fragment
 * first and then runs positiveListener.
 */
package com.sollera.android.activity.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * A confirm dialog: a message, "取消" and a positive button (default "确定") whose listener runs on
 * its click.
 */
public class CommonAlertDialogFragment extends BaseSupportDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog.
     */
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";

    /**
     * Kept outside the Bundle, so it is null in an instance the system recreates.
     */
    private View.OnClickListener positiveListener;

    public static CommonAlertDialogFragment newInstance(String message, View.OnClickListener positiveListener) {
        return newInstance(message, "确定", positiveListener);
    }

    public static CommonAlertDialogFragment newInstance(String message, String positiveButton, View.OnClickListener positiveListener) {
        CommonAlertDialogFragment fragment = new CommonAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positiveButton);
        fragment.setArguments(args);
        fragment.positiveListener = positiveListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (positiveListener == null) {
            // Recreated by the system without its listener, so confirming could run nothing.
            dismissAllowingStateLoss();
        }
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_MESSAGE))
                .setNegativeButton("取消", null)
                .setPositiveButton(args.getString(ARG_POSITIVE), null)
                .create();
        // getButton returns the button only once the dialog is showing, so the click handler is
        // replaced there; this takes the place of the builder's null listener.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Checked again because a recreated instance has no listener.
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        }));
        return dialog;
    }
}
