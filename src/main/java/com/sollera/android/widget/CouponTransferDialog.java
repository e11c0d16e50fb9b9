/*
 * Builds a transfer form in code and shows it in an AlertDialog: optional rules text from the
 * cached base data, then a phone-number field. That field is prefilled with the coupon's transfer
 * mobile when the coupon has one. Confirming validates the number and calls the coupon service's
 * transfer request. On success it shows a toast, closes the dialog and posts CouponTransferEvent
 * on the default EventBus. The dialog is dismissed only from onNext, so a bad number keeps it
 * open.
 */
package com.sollera.android.widget;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sollera.android.event.CouponTransferEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CouponEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CouponService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives a coupon to another member by mobile number, showing the transfer rules from base data;
 * a done transfer is announced with CouponTransferEvent so the coupon list reloads.
 */
public class CouponTransferDialog {

    public static void showDialog(final AppCompatActivity activity, final CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 coupon) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtils.dip2px(16);
        layout.setPadding(pad, pad, pad, pad);
        String title = "优惠券转赠";
        // Rules are read only from the cache; with no cached base data or no rules, the default
        // title stays and no rules text is added.
        BaseData baseData = BaseDataService_.getInstance_(activity).getBaseDataFromCache();
        if (baseData != null && baseData.getResult() != null && baseData.getResult().getCoupon_transfer_rules() != null) {
            BaseData.ResultEntity.CouponTransferRulesEntity rules = baseData.getResult().getCoupon_transfer_rules();
            // An empty rules title keeps the default title.
            if (!TextUtils.isEmpty(rules.getTitle())) {
                title = rules.getTitle();
            }
            TextView rulesTv = new TextView(activity);
            rulesTv.setText(rules.getContent());
            layout.addView(rulesTv);
        }
        final EditText mobileEt = new EditText(activity);
        mobileEt.setHint("请输入对方手机号");
        mobileEt.setInputType(InputType.TYPE_CLASS_PHONE);
        if (!TextUtils.isEmpty(coupon.getTransfer_mobile())) {
            mobileEt.setText(coupon.getTransfer_mobile());
        }
        layout.addView(mobileEt);

        // The positive button's click handler is replaced in the show listener, because getButton
        // returns the button only after the dialog is shown. A listener set that way does not
        // dismiss on its own, so the dialog stays open while the number is checked and sent.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认转赠", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String mobile = mobileEt.getText().toString().trim();
            // The input is trimmed before validation, so surrounding spaces do not make a valid
            // number fail.
            if (NumberUtils.isNotPhoneNumber(mobile)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            CouponService_.getInstance_(activity).transferDiscount(activity, coupon.getId(), mobile)
                    .subscribe(new BaseRx2Observer<BaseEntity>(activity, true) {
                        @Override
                        public void onNext(BaseEntity entity) {
                            ToastUtils.showShort("转赠成功");
                            dialog.dismiss();
                            EventBus.getDefault().post(new CouponTransferEvent().setIsSuccess(true));
                        }
                    });
        }));
        dialog.show();
    }
}
