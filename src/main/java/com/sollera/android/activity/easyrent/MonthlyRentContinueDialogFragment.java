/*
 * Lets the member confirm renewal of the monthly card. It shows the renewal term and new end date
 * from the membership detail it was given, fills the referral hint from base data, and tracks the
 * chosen pay type and the agreement checkbox. On submit, once the agreement is checked and a term
 * is present, it closes itself and hands the pay type and referral text to the listener, which
 * carries out the payment.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.utils.ToastUtils;

public class MonthlyRentContinueDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;

    @BindView(R.id.continue_duration_name_tv)
    TextView continueDurationNameTv;
    @BindView(R.id.continue_term_end_at_tv)
    TextView continueTermEndAtTv;

    @BindView(R.id.recommand_user_et)
    TextView recommandUserEt;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.agreement_check_iv)
    ImageView agreementCheckIv;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.weixin_tv)
    TextView weixinTv;

    /**
     * Term taken from the detail; submit does nothing while it is empty.
     */
    private String continue_duration;
    // 0 = WeChat Pay, 1 = Alipay
    private int mPayType = 0;

    MemberShipsDetailEntity memberShipsDetailEntity;
    /**
     * Receives the choice on submit; when null, submit just closes the dialog.
     */
    OnPayTypeSelectDialog onPayTypeSelectDialog;

    /**
     * Used when the framework recreates the dialog, which leaves the entity and listener null.
     */
    public MonthlyRentContinueDialogFragment() {
    }

    public MonthlyRentContinueDialogFragment(MemberShipsDetailEntity memberShipsDetailEntity, OnPayTypeSelectDialog onPayTypeSelectDialog) {
        this.memberShipsDetailEntity = memberShipsDetailEntity;
        this.onPayTypeSelectDialog = onPayTypeSelectDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_monthly_rent_continue_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because getData writes to the bound views.
        getData();
        return view;
    }

    private void getData() {
        // After recreation by the system the entity and listener are gone, so the dialog closes.
        if (memberShipsDetailEntity == null) {
            dismissAllowingStateLoss();
            return;
        }
        continue_duration = memberShipsDetailEntity.getResult().getTerm_duration();
        // The unit words are replaced with Chinese characters, so a term of 12month displays as
        // 12月.
        continueDurationNameTv.setText(memberShipsDetailEntity.getResult().getTerm_duration().replace("month", "月").replace("year", "年"));
        continueTermEndAtTv.setText(memberShipsDetailEntity.getResult().getContinue_end_at());
        addSubscription(BaseDataService_.getInstance_(getContext())
                .getBaseData(baseData -> {
                    // The hint changes only when base data gives a non-empty placeholder;
                    // otherwise the layout's own hint stays.
                    if (!TextUtils.isEmpty(baseData.getResult().getRecommendPlaceHolder())) {
                        recommandUserEt.setHint(baseData.getResult().getRecommendPlaceHolder());
                    }
                })
        );
    }

    @OnClick(R.id.weixin_tv)
    void weixin_tv() {
        // Each pay button sets the type and swaps the check marks so that only one looks selected.
        mPayType = 0;
        alipayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.drawable.btn_uncheck, 0);
        weixinTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.drawable.btn_checked, 0);
    }

    @OnClick(R.id.alipay_tv)
    void alipay_tv() {
        mPayType = 1;
        alipayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.drawable.btn_checked, 0);
        weixinTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.drawable.btn_uncheck, 0);
    }

    @OnClick(R.id.agreement_ll)
    void agreement_ll() {
        // The check state lives in agreementTv's tag; a missing tag counts as unchecked, so the
        // first tap checks the box.
        if (agreementTv.getTag() instanceof Boolean && (boolean) agreementTv.getTag()) {
            agreementTv.setTag(false);
            agreementCheckIv.setImageResource(R.drawable.btn_uncheck);
        } else {
            agreementTv.setTag(true);
            agreementCheckIv.setImageResource(R.drawable.btn_checked);
        }
    }

    @OnClick(R.id.agreement_tv)
    public void agreement_tv() {
        EasyRentService_.getInstance_(getContext()).goMonthlyRentAgreement(this);
    }

    @OnClick(R.id.submit_btn)
    void submit_btn() {
        // Uses the same tag test as the checkbox, so submit requires the box to be ticked.
        if (agreementTv.getTag() instanceof Boolean && (boolean) agreementTv.getTag()) {
            if (TextUtils.isEmpty(continue_duration)) {
                return;
            }
            // The referral text is read before the dialog is dismissed and passed on as it is,
            // empty when nothing was typed.
            String reference = recommandUserEt.getText().toString();
            dismissAllowingStateLoss();
            if (onPayTypeSelectDialog != null) {
                onPayTypeSelectDialog.onSelect(mPayType, reference);
            }
        } else {
            // The toast asks the member to accept the card's usage agreement first.
            ToastUtils.showShort("请先同意《畅行卡使用协议》");
        }
    }

    /**
     * Lets a caller attach or replace the listener, for example after the no-argument constructor.
     */
    public void setOnPayTypeSelectDialog(OnPayTypeSelectDialog onPayTypeSelectDialog) {
        this.onPayTypeSelectDialog = onPayTypeSelectDialog;
    }

    /**
     * mPayType is 0 for WeChat and 1 for Alipay, as the pay buttons set it; reference is the
     * referral field's text.
     */
    public interface OnPayTypeSelectDialog {
        void onSelect(int mPayType, String reference);
    }
}
