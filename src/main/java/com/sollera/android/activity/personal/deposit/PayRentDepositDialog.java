/*
 * Shows a rent deposit amount and lets the user pay it through Alipay or WeChat, closing itself
 * once a payment succeeds. An Alipay tap fetches pay info through depositService, and
 * action1Alipay hands it to AliPayUtils. A WeChat tap first stores pay type 3 in orderService,
 * then fetches pay info through an Rx observable, fills req and sends it through msgApi. The
 * WeChat result comes back later as an EventMessage in onWechatPay, which only closes the dialog
 * while the stored type is still 3. onDestroy releases the Alipay handler and disposes any pending
 * WeChat request.
 */
package com.sollera.android.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.model.LongRentDepositAlipay;
import com.sollera.android.model.OrderWechatPayKeyEntity;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.ShareDepositService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

@EFragment
public class PayRentDepositDialog extends BaseDialogFragment {

    @Bean
    OrderService orderService;

    @FragmentArg
    String mOrderId;
    @FragmentArg
    String mAmount;

    @ViewById
    TextView amount_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_pay_rent_deposit, container, false);
    }

    @AfterViews
    void afterViews() {
        // msgApi is only created here, after the views are bound, and sendPayReq depends on it
        // being set before any WeChat request completes.
        msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);

        // The raw amount argument goes through NumberUtils.trimNumber and is shown with the 元
        // (yuan) suffix.
        amount_tv.setText(NumberUtils.trimNumber(mAmount) + "元");
    }

    @Click
    void alipay_tv() {
        // The progress dialog shown here is dismissed in action1Alipay, whatever the response.
        showProgressDialog();
        addSubscription(depositService.getLongRentDepositAlipay(mOrderId, this::action1Alipay));
    }

    public void action1Alipay(LongRentDepositAlipay longRentDepositAlipay) {
        dismissProgressDialog();
        // Any null response, failed response, missing result or blank pay_info falls through to
        // the generic request error toast.
        if (longRentDepositAlipay != null && longRentDepositAlipay.isSuccess() && longRentDepositAlipay.getResult() != null
                && StringUtils.isNotBlank(longRentDepositAlipay.getResult().getPay_info())){
            String toPayInfo = longRentDepositAlipay.getResult().getPay_info();
            // The instance is kept in a field so onDestroy can call removeHandler on it.
            aliPayUtils = new AliPayUtils();
            aliPayUtils.pay(getActivity(), toPayInfo, () -> {
                ToastUtils.showShort("支付成功");
                // dismissAllowingStateLoss lets the dialog close even if the success callback
                // arrives after the state has been saved.
                dismissAllowingStateLoss();
            });
        }else{
            ToastUtils.showShort(R.string.comRequestError);
        }
    }

    @Click
    void wechat_tv() {
        req = new PayReq();
        // Type 3 marks this screen as the one that started the WeChat payment, and onWechatPay
        // checks for it.
        orderService.saveWechatPayType(3);
        // Disposing the previous request means repeated taps leave at most one WeChat request in
        // flight.
        if (wechatPayDisposable != null) {
            wechatPayDisposable.dispose();
        }
        depositService.getOrderWechatPayInfo(getActivity(), mOrderId)
                .subscribe(new BaseRx2Observer<OrderWechatPayKeyEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is kept so the next tap or onDestroy can cancel this
                        // request.
                        wechatPayDisposable = d;
                    }

                    @Override
                    public void onNext(OrderWechatPayKeyEntity orderWechatPayKeyEntity) {
                        // The pay_info string from the result is copied into req by
                        // Util.genPayReq, and req is then sent to WeChat.
                        Util.genPayReq(req, orderWechatPayKeyEntity.getResult().getPay_info());
                        sendPayReq();
                    }
                });
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Both conditions must hold: a WECHAT_TRUE event alone does not close the dialog if
        // another flow stored a different pay type.
        if (message.getCode() == EventCode.WECHAT_TRUE && orderService.getWechatPayType() == 3) {
            ToastUtils.showShort("支付成功");
            dismissAllowingStateLoss();
        }
    }

    @Bean
    ShareDepositService depositService;
    private AliPayUtils aliPayUtils;


    //微信支付相关参数
    private IWXAPI msgApi;
    private PayReq req;
    private Disposable wechatPayDisposable;

    private void sendPayReq() {
        // The app is registered with the WeChat API each time, just before req is sent.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    public static PayRentDepositDialog getDialog(String orderId, String amount) {
        // The values go into the fragment arguments through the generated builder, and the
        // subclass reads them back into mOrderId and mAmount in onCreate.
        return PayRentDepositDialog_.builder().mOrderId(orderId).mAmount(amount).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // aliPayUtils stays null if Alipay was never used, and wechatPayDisposable stays null if
        // WeChat was never used.
        if (aliPayUtils != null) {
            aliPayUtils.removeHandler();
        }
        if (wechatPayDisposable != null) {
            wechatPayDisposable.dispose();
        }
    }
}
