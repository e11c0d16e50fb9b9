/*
 * Refund request form. On create it sets the layout, writes two notes with the logged-in phone
 * number and user name highlighted, and at once requests an SMS code for the "apply_refund"
 * purpose, starting a resend countdown when that request answers. The card number can be scanned:
 * the camera permission is requested first if missing, and onActivityResult continues to the
 * scanner or copies the scanned number into the card field. onClickSubmit checks the code, city
 * and card number in turn, sends the refund request, and on success opens the success screen and
 * finishes; the server's message is toasted either way.
 */
package com.sollera.android.activity.easyrent;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityEasyRentRefundBinding;
import com.sollera.android.model.EasyRentRefundApplyEntity;
import com.sollera.android.model.SMSCodeEntity;
import com.sollera.android.service.CommonService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.wintone.smartvision_bankCard.ScanBankCardActivity;

public class EasyRentRefundAcitivity extends BaseActivity {
    private ActivityEasyRentRefundBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_easy_rent_refund);
        initToolbar();
        initData();
        // The code is requested as soon as the form opens, without a tap from the user.
        getSMSCode();
    }

    private void initData() {
        // The phone number is wrapped in a foreground colour span (ARGB 0xffed6d3d) and
        // concatenated with plain text, so only the number is coloured.
        Spannable phone = StringUtils.getForegroundColorSpan(LoginService_.getInstance_(this).getPhone(), 0xffed6d3d);
        binding.mobileNoteTv.setText(TextUtils.concat("请输入 ", phone, " 收到的验证码"));

        Spannable name = StringUtils.getForegroundColorSpan(LoginService_.getInstance_(this).getUserName(), 0xffff8800);
        binding.cardNoteTv.setText(TextUtils.concat("请填写 ", name, " 本人的银行卡卡号，否则会导致退款失败"));
    }

    private void getSMSCode() {
        // The countdown starts only in onNext, that is, after a code entity has come back from the
        // request.
        CommonService_.getInstance_(this).getSMSCode(this, "apply_refund", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity smsCodeEntity) {
                countDownTimer();
            }
        });
    }

    private void countDownTimer() {
        // Runs the countdown on the get-code text view, passing the "s后重发" suffix for its label.
        CommonService_.getInstance_(this).setCountDownTimer(this, binding.getSmsCodeTv, "s后重发");
    }

    /**
     * Manual resend, which runs the same request and countdown as on open.
     */
    public void onClickGetSMSCode(View view) {
        getSMSCode();
    }

    public void onClickTakePhoto(View view) {
        PermissionsChecker_ permissionsChecker = PermissionsChecker_.getInstance_(this);
        // Without camera permission, the permission screen is launched with request code 14; its
        // result is handled in onActivityResult.
        if (permissionsChecker.lacksPermissions(Manifest.permission.CAMERA)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[相机]",
                    Manifest.permission.CAMERA);
        } else {
            gotoScanBankCard();
        }
    }

    private void gotoScanBankCard() {
        startActivityForResult(new Intent(this, ScanBankCardActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from request 14 with result code 0 goes on to the scanner; result code 10101
        // from any request is treated as a scanned card. The scanner itself is started with
        // request code 0, which this method does not check.
        if (resultCode == 0 && requestCode == 14) {
            gotoScanBankCard();
        } else if (resultCode == 10101) {
            scanSuccess(data);
        }
    }

    private void scanSuccess(Intent data) {
        // Copies the number from the result intent's BANK_CARD_NO extra into the card field.
        binding.cardNoTv.setText(data.getStringExtra("BANK_CARD_NO"));
    }

    public void onClickSubmit(View view) {
        // Fields are checked in order code, city, card number; the first empty one toasts and
        // returns, so only one message shows per tap.
        String smsCode = binding.smsCodeTv.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            toast("短信验证码不能为空");
            return;
        }

        String city = binding.cityEt.getText().toString();
        if (TextUtils.isEmpty(city)) {
            toast("城市不能为空");
            return;
        }

        String cardNumber = binding.cardNoTv.getText().toString();
        if (TextUtils.isEmpty(cardNumber)) {
            toast("卡号不能为空");
            return;
        }

        EasyRentService_.getInstance_(this).easyRentRefundApply(this, smsCode, city, cardNumber)
                .subscribe(new BaseRx2Observer<EasyRentRefundApplyEntity>(this, true) {
                    @Override
                    public void onNext(EasyRentRefundApplyEntity easyRentRefundApplyEntity) {
                        // On success the success screen opens and this form finishes; the server's
                        // message is toasted in both branches.
                        if (easyRentRefundApplyEntity.getResult().isSuccess()) {
                            startActivity(EasyRentRefundApplySuccessActivity.class);
                            finish();
                        }

                        toast(easyRentRefundApplyEntity.getResult().getMsg());
                    }
                });
    }
}
