/*
 * Builds all of its content in code: a vertical, centred layout with a progress spinner above
 * white text on a translucent black box. The dialog has no title, and its window background is
 * made transparent so that only the box shows. setMessage replaces the text after construction.
 */
package com.sollera.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog shown while a request runs: a spinner and a short text, not cancelable by
 * touching outside.
 */
public class ComProgressDialog extends Dialog {

    private final TextView messageTv;

    public ComProgressDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels and truncated; at density 2.0 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageTv = new TextView(context);
        messageTv.setText("加载中...");
        messageTv.setTextColor(Color.WHITE);
        layout.addView(messageTv);
        // The 0xCC alpha makes the black about 80% opaque.
        layout.setBackgroundColor(0xCC000000);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are blocked; cancelable keeps its default, so the back key can
        // still close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageTv.setText(message);
    }
}
