/*
 * Lays out a title, two inputs and a submit button in a dialog without a title bar. submit checks
 * that the name is not empty and that the ID number has 18 characters. It then records the chosen
 * auth type with the identity service and sends the name and number for quick verification. When
 * the result says identified, the dialog closes and onVerified runs. Otherwise the server's
 * message, or a default text, is shown as a toast and the dialog stays open for another try.
 */
package com.sollera.android.widget;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DisplayUtils;

/**
 * The quick real-name check: the member types name and ID number, the server verifies them
 * (biz_type "quick"); once verified the dialog closes and onVerified runs.
 */
public class RealNameQuickDialog extends Dialog {

    private final BaseActivity activity;
    private final View.OnClickListener onVerified;
    /**
     * Stored through the identity service right before each request.
     */
    private final IdentityService.ZhimaAuthType authType;
    private final EditText nameEt;
    private final EditText idNumberEt;

    /**
     * onVerified may be null; when present it is called with null in place of a view.
     */
    public RealNameQuickDialog(BaseActivity activity, View.OnClickListener onVerified, IdentityService.ZhimaAuthType authType) {
        super(activity);
        this.activity = activity;
        this.onVerified = onVerified;
        this.authType = authType;
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtils.dip2px(16);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("实名认证");
        layout.addView(title);
        nameEt = new EditText(activity);
        nameEt.setHint("请输入真实姓名");
        layout.addView(nameEt);
        idNumberEt = new EditText(activity);
        idNumberEt.setHint("请输入身份证号码");
        layout.addView(idNumberEt);
        Button submit = new Button(activity);
        submit.setText("提交认证");
        submit.setOnClickListener(v -> submit());
        layout.addView(submit);
        setContentView(layout);
    }

    private void submit() {
        String name = nameEt.getText().toString().trim();
        String idNumber = idNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            activity.toast("请输入真实姓名");
            return;
        }
        // Only the length is checked, after trimming, not the characters; for example, a
        // 15-character number is rejected.
        if (idNumber.length() != 18) {
            activity.toast("请输入正确的身份证号码");
            return;
        }
        IdentityService identityService = IdentityService_.getInstance_(activity);
        // Saved before the request is sent, so it is stored even when verification fails.
        identityService.saveZhimaAuthType(authType);
        identityService.zhimaIdentityQuick(activity, name, idNumber)
                .subscribe(new BaseRx2Observer<ZhimaIdentityResult>(activity, true) {
                    @Override
                    public void onNext(ZhimaIdentityResult result) {
                        // A missing result body counts as a failure.
                        if (result.getResult() != null && result.getResult().isIdentified()) {
                            dismiss();
                            if (onVerified != null) {
                                // Runs after dismiss, with null because no view triggered it.
                                onVerified.onClick(null);
                            }
                        } else {
                            activity.toast(result.getResult() == null || TextUtils.isEmpty(result.getResult().getMsg())
                                    ? "认证失败" : result.getResult().getMsg());
                        }
                    }
                });
    }
}
