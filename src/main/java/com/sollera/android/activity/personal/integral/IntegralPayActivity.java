/*
 * Takes the item id, quantity and address from the order form, shows the item with its totals, and
 * lets the user choose Alipay or WeChat Pay. pay(View) asks IntegralService for a payment order of
 * the chosen type. The response callback stores that order and its order number, then pay() hands
 * it to the matching SDK. An Alipay success, or a WeChat success event arriving through EventBus,
 * opens IntegralPaySuccessActivity with the order number and finishes this screen.
 */
package com.sollera.android.activity.personal.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.deposit.PayType;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.IntegralGoodDetailEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.model.WechatPay;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralPayActivity extends BaseActivity {

    TextView goodNameTv;
    TextView integralScoreTv;
    TextView integralMoneyTv;
    TextView addUpScoreTv;
    TextView addUpMoneyTv;
    TextView exchangeNumTv;
    View payAddUpLly;
    View submitBtn;
    SimpleDraweeView picSdv;
    TextView alipay;
    TextView weixin;
    // 0 = WeChat Pay, 1 = Alipay
    int mPayType = PayType.ALI;
    String scoreGoodId;
    private static final String EXCHANGE_TYPE_REAL = "real_reward";
    private AliPayUtils aliPayUtils;
    IntegralGoodDetailEntity integralGoodDetailEntity;
    /**
     * Order number from the latest payment response; both success paths pass it to
     * IntegralPaySuccessActivity. Being static, it is shared by all instances.
     */
    public static String scoreOrderNo;
    int exchangeNum;
    private WechatPay wechatPayResponse;
    private PayReq req;
    /**
     * Built once per activity from the application context; sendPayReq registers the app id before
     * each request.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);
    private ReceiverAddressListEntity.ResultBean addressBean;
    private Alipay alipayResonpse;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_integral_pay);
        initToolbar();
        scoreGoodId = getIntent().getStringExtra("ARG_ID");
        addressBean = (ReceiverAddressListEntity.ResultBean) getIntent().getSerializableExtra("address");
        exchangeNum = getIntent().getIntExtra("exchangeNum", 1);
        goodNameTv = (TextView) findViewById(R.id.good_name_tv);
        integralScoreTv = (TextView) findViewById(R.id.integral_score_tv);
        integralMoneyTv = (TextView) findViewById(R.id.integral_money_tv);
        addUpScoreTv = (TextView) findViewById(R.id.add_up_score_tv);
        addUpMoneyTv = (TextView) findViewById(R.id.add_up_money_tv);
        exchangeNumTv = (TextView) findViewById(R.id.tv_exchange_num);
        payAddUpLly = findViewById(R.id.pay_add_up_lly);
        submitBtn = findViewById(R.id.submit_btn);
        picSdv = (SimpleDraweeView) findViewById(R.id.pic_sdr);
        alipay = (TextView) findViewById(R.id.alipay);
        weixin = (TextView) findViewById(R.id.weixin);
        getData();
    }

    private void getData() {
        // Without an item id nothing loads, and the summary and submit button stay as the layout
        // defines them.
        if (scoreGoodId.isEmpty())
            return;
        IntegralService_.getInstance_(this).getIntegralDetail(this, scoreGoodId).subscribe(new BaseRx2Observer<IntegralGoodDetailEntity>() {
            @Override
            public void onNext(IntegralGoodDetailEntity value) {
                integralGoodDetailEntity = value;
                goodNameTv.setText(value.getResult().getName());
                integralScoreTv.setText(value.getResult().getScore() + "积分");
                integralMoneyTv.setText(" + " + value.getResult().getMoney() + "元");
                exchangeNumTv.setText("x " + exchangeNum);
                // Totals use the quantity from the intent: score 200, money 5 and quantity 3 give
                // 600积分 and + 15元.
                int spendScore = value.getResult().getScore() * exchangeNum;
                int spendMoney = value.getResult().getMoney() * exchangeNum;
                addUpScoreTv.setText(spendScore + "积分");
                if (spendMoney > 0)
                    addUpMoneyTv.setText(" + " + spendMoney + "元");
                payAddUpLly.setVisibility(View.VISIBLE);
                submitBtn.setVisibility(View.VISIBLE);
                picSdv.setImageURI(value.getResult().getPic_url());
            }
        });
    }

    public void pay(View view) {
        // pay() dismisses this dialog once a payment order arrives.
        showProgressDialog();
        switch (mPayType) {
            case PayType.WEIXIN:
                // Real-goods exchanges send the delivery address id and other types send null, so
                // the item detail must have loaded first.
                if (integralGoodDetailEntity.getResult().getExchange_type().equals(EXCHANGE_TYPE_REAL))
                    IntegralService_.getInstance_(this).integralGoodWeChatPay(this, scoreGoodId, exchangeNum, addressBean.getId()).subscribe(wechatPayResponse());
                else
                    IntegralService_.getInstance_(this).integralGoodWeChatPay(this, scoreGoodId, exchangeNum, null).subscribe(wechatPayResponse());
                break;
            case PayType.ALI:
                if (integralGoodDetailEntity.getResult().getExchange_type().equals(EXCHANGE_TYPE_REAL))
                    IntegralService_.getInstance_(this).integralGoodAliPay(this, scoreGoodId, exchangeNum, addressBean.getId()).subscribe(alipayResponse());
                else
                    IntegralService_.getInstance_(this).integralGoodAliPay(this, scoreGoodId, exchangeNum, null).subscribe(alipayResponse());
                break;
        }
    }

    private void payTypeClick() {
        // The chosen method shows the checked icon at its right end and the other method shows the
        // unchecked one.
        alipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon,
                0, mPayType == PayType.ALI ? R.mipmap.select_car_type_checked_icon : R.mipmap.select_car_type_unchecked_white_icon, 0);
        weixin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon,
                0, mPayType == PayType.WEIXIN ? R.mipmap.select_car_type_checked_icon : R.mipmap.select_car_type_unchecked_white_icon, 0);
    }

    public void alipay(View view) {
        mPayType = PayType.ALI;
        payTypeClick();
    }

    public void weixin(View view) {
        mPayType = PayType.WEIXIN;
        payTypeClick();
    }

    private Observer<WechatPay> wechatPayResponse() {
        return new BaseRx2Observer<WechatPay>(this, true) {
            @Override
            public void onNext(WechatPay value) {
                scoreOrderNo = value.getResult().getScore_good_no();
                wechatPayResponse = value;
                // A fresh request object for each response; pay() fills it from the server's
                // payment fields.
                req = new PayReq();
                pay();
            }
        };
    }

    public BaseRx2Observer<Alipay> alipayResponse() {
        return new BaseRx2Observer<Alipay>(this, true) {
            @Override
            public void onNext(Alipay value) {
                scoreOrderNo = value.getResult().getScore_good_no();
                alipayResonpse = value;
                pay();
            }
        };
    }

    private void pay() {
        dismissProgressDialog();
        // mPayType is read again here, so it must still match the type of the request. If the
        // response field for that type is unset, this returns without paying.
        switch (mPayType) {
            case PayType.WEIXIN:
                if (wechatPayResponse == null || wechatPayResponse.getResult() == null || wechatPayResponse.getResult().getResult() == null)
                    return;
                Util.genPayReq(req, wechatPayResponse.getResult().getResult());
                sendPayReq();
                break;
            case PayType.ALI:
                if (alipayResonpse == null)
                    return;
                // A blank order string means the server made no Alipay order, and its error
                // message is shown instead.
                if (alipayResonpse.getResult() != null && StringUtils.isNotBlank(alipayResonpse.getResult().getResult())) {
                    final String orderInfo = alipayResonpse.getResult().getResult();
                    aliPayUtils = new AliPayUtils();
                    // Runs on Alipay success and replaces this screen with the success screen.
                    aliPayUtils.pay(this, orderInfo, () -> {
                        Intent intent = new Intent(this, IntegralPaySuccessActivity.class);
                        intent.putExtra("ARG_ID", scoreOrderNo);
                        startActivity(intent);
                        finish();
                    });
                } else {
                    ToastUtils.showShort(alipayResonpse.getError_msg());
                }
                break;
        }
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // The saved type 6 is written by sendPayReq, so WeChat successes from flows that saved
        // another type are ignored here.
        if (message.getCode() == EventCode.WECHAT_TRUE && OrderService_.getInstance_(this).getWechatPayType() == 6) {
            Intent intent = new Intent(this, IntegralPaySuccessActivity.class);
            intent.putExtra("ARG_ID", scoreOrderNo);
            startActivity(intent);
            finish();
        }
    }

    private void sendPayReq() {
        // Saved before sending so that onWechatPay can recognise the answer.
        OrderService_.getInstance_(this).saveWechatPayType(6);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // aliPayUtils exists only after an Alipay order has been handed off.
        if (aliPayUtils != null)
            aliPayUtils.removeHandler();
    }
}
