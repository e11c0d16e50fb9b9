/*
 * Dialog that takes the deposit needed to move up an easy-rent grade and pays it through WeChat or
 * Alipay. afterViews sets the title, the red amount text and the underlined agreement link; the
 * two pay rows set mPayType, and the agreement row toggles a Boolean kept in agreement_tv's tag.
 * submit_btn goes ahead only once that tag is true. It sends the amount and the recommending user
 * to the endpoint for the chosen channel, then either starts the Alipay SDK or fills a PayReq and
 * sends it to WeChat. Both success paths open EasyRentActivity_; WeChat's success arrives later as
 * an event, recognised by pay type 4.
 */
package com.sollera.android.activity.easyrent;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.ShareDepositService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.MessageFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 升级easy_rent level会员dialog
 */
@EFragment
public class EasyRentUpgradeDialogFragment extends BaseDialogFragment {


    @ViewById
    TextView weixin_tv, alipay_tv;

    @ViewById
    TextView amount_tv;

    /**
     * Deposit still due, set by getDialog; it is shown in amount_tv and sent as the amount string
     * on submit.
     */
    @FragmentArg
    float mAmount;

    @ViewById
    TextView agreement_tv;

    @ViewById
    EditText recommand_user_et;

    @ViewById
    ImageView agreement_check_iv;

    @Bean
    OrderService orderService;

    @Bean
    ShareDepositService depositService;

    /**
     * Grade name for the title; when it is empty the layout's own title stays.
     */
    @FragmentArg
    String easy_rent_level;

    @ViewById
    TextView title_tv;

    private int mPayType = 0;// 0 微信 1 支付宝

    /**
     * Created in afterViews and used by sendPayReq, so a WeChat payment depends on afterViews
     * having run.
     */
    private IWXAPI msgApi;
    // 微信支付请求对象
    private PayReq req;
    /**
     * Kept as a field so onDestroy can remove its handler.
     */
    private AliPayUtils aliPayUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is discarded; the dialog always uses this layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_easy_rent_upgrade_dialog, container, false);
    }

    @AfterViews
    void afterViews() {
        if (!TextUtils.isEmpty(easy_rent_level)) {
            // The level is upper-cased in the title, e.g. "abc" shows as ABC.
            title_tv.setText(MessageFormat.format("升级到{0}会员所需押金", easy_rent_level.toUpperCase()));
        }

        msgApi = WXAPIFactory.createWXAPI((ApplicationReocar_.getInstance().getApplicationContext()), null);

        // Three pieces are joined into one styled text, with only the amount and its unit coloured
        // red.
        amount_tv.setText(TextUtils.concat("还需", StringUtils.getForegroundColorSpan(NumberUtils.trimNumber(mAmount) + "元", Color.RED), "押金"));

        // OR keeps the existing paint flags and adds the underline.
        agreement_tv.setPaintFlags(agreement_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Click
    void weixin_tv() {
        mPayType = 0;
        // The right-hand drawable marks the chosen channel; both rows are set each time, so only
        // one shows as checked.
        alipay_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.drawable.btn_uncheck, 0);
        weixin_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.drawable.btn_checked, 0);
    }

    @Click
    void alipay_tv() {
        mPayType = 1;
        alipay_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.drawable.btn_checked, 0);
        weixin_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.drawable.btn_uncheck, 0);
    }

    @Click
    void agreement_ll() {
        // The tag starts unset, so the first tap falls to the else branch and records agreement;
        // later taps flip it.
        if (agreement_tv.getTag() instanceof Boolean && ((boolean) agreement_tv.getTag())) {
            agreement_tv.setTag(false);
            agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
        } else {
            agreement_tv.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    @Click
    public void agreement_tv() {
        EasyRentService_.getInstance_(getActivity()).goEasyRentAgreementNew(this);
    }

    @Click
    void submit_btn() {
        // Same tag test as agreement_ll: anything but Boolean true counts as not agreed, and only
        // a toast is shown.
        if (agreement_tv.getTag() instanceof Boolean && ((boolean) agreement_tv.getTag())) {

            final String recommandUser = recommand_user_et.getText().toString();

            if (mPayType == 1) {
                // String.valueOf on a float gives e.g. "500.0" for 500f, and that string is what
                // the endpoint receives.
                PayService_.getInstance_(getActivity()).getAlipayInfo(this, String.valueOf(mAmount), "long_term_mortgage", recommandUser).subscribe(alipayObserver());
            } else if (mPayType == 0) {
                req = new PayReq();
                // Records pay type 4 before the request so onWechatPay can tell this flow's WeChat
                // result from those of other flows.
                orderService.saveWechatPayType(4);
                depositService.getTopupMortageWechatPayInfo(this, String.valueOf(mAmount), "long_term_mortgage", recommandUser)
                        .subscribe(new BaseRx2Observer<MortageWechatPayEntity>(getActivity(), true) {
                            @Override
                            public void onNext(MortageWechatPayEntity payInfo) {
                                // req must be filled from the response before sendPayReq, which
                                // sends this same object.
                                Util.genPayReq(req, payInfo.getResult().getResult());
                                sendPayReq();
                            }
                        });

            }
        } else {
            ToastUtils.showShort("请先同意《轻松租使用协议》");
        }

    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Both checks are needed: a success code alone could belong to another flow that saved a
        // different pay type.
        if (message.getCode() == EventCode.WECHAT_TRUE && orderService.getWechatPayType() == 4) {
            EasyRentActivity_.intent(getActivity()).delayInSeconds(3).start();
        }
    }

    private BaseRx2Observer<Alipay> alipayObserver() {
        return new BaseRx2Observer<Alipay>(getActivity(), true) {
            @Override
            public void onNext(Alipay alipay) {
                // A missing or empty order string ends the flow with no SDK call and no message.
                if (alipay.getResult() != null && !TextUtils.isEmpty(alipay.getResult().getResult())) {
                    String orderInfo = alipay.getResult().getResult();
                    // Each payment creates a new helper that replaces the field, so onDestroy
                    // cleans up only the latest one.
                    aliPayUtils = new AliPayUtils();
                    aliPayUtils.pay(getActivity(), orderInfo, new AliPayUtils.OnAliPayListener() {
                        @Override
                        public void onPaySuccess() {
                            EasyRentActivity_.intent(getActivity()).delayInSeconds(3).start();
                        }
                    });
                }
            }
        };
    }

    /**
     * 调用微信支付接口，唤起微信支付sdk
     */
    private void sendPayReq() {
        // 微信支付 appid
        final String appId = "YOUR_WECHAT_APP_ID";
        // registerApp runs before every send, and then the filled req is handed to WeChat.
        msgApi.registerApp(appId);
        msgApi.sendReq(req);

    }

    public static EasyRentUpgradeDialogFragment getDialog(float amount, String easyRentLevel) {
        // The way shown to set both arguments: getDialog(500f, "abc") passes 500f as mAmount and
        // "abc" as easy_rent_level.
        return EasyRentUpgradeDialogFragment_.builder().mAmount(amount).easy_rent_level(easyRentLevel).build();
    }


    @Override
    public void onDestroy() {
        // Null until an Alipay order has been started, so the check skips cleanup when only WeChat
        // was used.
        if (aliPayUtils != null) {
            aliPayUtils.removeHandler();
        }
        super.onDestroy();
    }
}
