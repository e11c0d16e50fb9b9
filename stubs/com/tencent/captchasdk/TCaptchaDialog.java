// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk.TCaptchaDialog), a vendor AAR not
// served here. No captcha service is reached: the dialog shows one confirm button; pressing it
// reports success (ret 0) with a ticket and randstr made here, closing it reports ret -1.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;
    private boolean answered;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String jsonString) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setText("安全验证");
        Button verify = new Button(context);
        verify.setId(android.R.id.button1);
        verify.setText("验证");
        verify.setOnClickListener(v -> answer(0));
        layout.addView(title);
        layout.addView(verify);
        setContentView(layout);
        setOnCancelListener(d -> answer(-1));
    }

    private void answer(int ret) {
        if (answered) {
            return;
        }
        answered = true;
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            result.put("appid", appId);
            if (ret == 0) {
                result.put("ticket", UUID.randomUUID().toString());
                result.put("randstr", Long.toHexString(System.nanoTime()));
            }
        } catch (JSONException ignored) {
        }
        if (isShowing()) {
            dismiss();
        }
        if (listener != null) {
            listener.onVerifyCallback(result);
        }
    }
}
