package com.sollera.android.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice dialog: a title, a text and one button that closes it.
 */
public class ContentSingleBtnDialog {

    private final AlertDialog dialog;

    public ContentSingleBtnDialog(Context context, String title, String content, String button) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(button, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
