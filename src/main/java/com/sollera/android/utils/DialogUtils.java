package com.sollera.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.sollera.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older screens' confirm dialogs (title, message, a positive and a negative button) and the
 * "call customer service" dialog, which opens the dialer with the number filled in.
 */
public class DialogUtils {

    /** A phone number inside a text: 400/800 numbers, land lines with area code, mobiles. */
    private static final Pattern PHONE = Pattern.compile("(\\d{3,4}-\\d{3,4}-\\d{3,4}|\\d{3,4}-\\d{7,8}|[48]00\\d{7}|1\\d{10}|\\d{7,12})");

    public static void showServicePhoneDialog(Context context) {
        showServicePhoneDialog(context, context.getString(R.string.old_service_phone));
    }

    /** Asks whether to call the number; on yes the dialer opens with it. */
    public static void showServicePhoneDialog(final Context context, final String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        new Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", v -> context.startActivity(ActivityUtils.getServicePhoneIntent(phone)))
                .show();
    }

    /**
     * Shows a text that may hold a phone number; when it does, the dialog offers to call it.
     */
    public static void getPhoneAndShowDialog(final Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Matcher matcher = PHONE.matcher(text);
        Builder builder = new Builder(context).setMessage(text);
        if (matcher.find()) {
            final String phone = matcher.group(1);
            builder.setNegativeButton("取消", null)
                    .setPositiveButton("拨打" + phone, v -> context.startActivity(ActivityUtils.getServicePhoneIntent(phone)));
        } else {
            builder.setPositiveButton("知道了", null);
        }
        builder.show();
    }

    /**
     * Collects a dialog's title, message and buttons; a button's listener (may be null) runs on its
     * click, and the dialog closes after either button.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private View.OnClickListener positiveListener;
        private CharSequence negativeText;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, click(positiveListener));
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, click(negativeListener));
            }
            return builder.show();
        }

        private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
            return (dialog, which) -> {
                if (listener != null) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    listener.onClick(button);
                }
            };
        }
    }
}
