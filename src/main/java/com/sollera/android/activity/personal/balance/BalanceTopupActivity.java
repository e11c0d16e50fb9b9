/*
 * Runs the screen for topping up the stored-value balance. On creation it loads preset amounts and
 * the user's profile. The user picks a preset or types a custom amount, chooses WeChat Pay or
 * Alipay, and submits. Preset clicks and focus on the custom field both write selected_position
 * and amount, and each one clears the other choice. Submit stops unless the profile has loaded and
 * a payment password exists. WeChat fills req and hands it to the WeChat SDK, whose result comes
 * back later as an EventBus EventMessage. Alipay runs through AliPayUtils with a callback, and
 * both success paths show a toast and open BalanceActivity.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.deposit.PayType;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.databinding.ActivityBalanceTopupBinding;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.PayService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.service.ShareDepositService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.OsUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity
public class BalanceTopupActivity extends BaseActivity {

    @Bean
    ShareDepositService shareDepositService;
    @Bean
    PayService payService;
    @Bean
    OrderService orderService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseDataService baseDataService;

    /**
     * A new request is made on each WeChat submit and filled later in wechatPayResponse. It must
     * exist before that response arrives.
     */
    private PayReq req;
    /**
     * Built once from the application context, not the activity, and reused by every sendPayReq
     * call.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);
    private ActivityBalanceTopupBinding binding;

    /**
     * -1 means no preset is chosen. Otherwise it is the adapter index that convert draws
     * highlighted.
     */
    private int selected_position = -1;
    /**
     * Holds the preset amount. When no preset is selected or it is empty, submit reads the typed
     * text and stores it here.
     */
    private String amount;
    private CommonAdapter<BaseData.ResultEntity.DepositAmountListEntity> commonAdapter;
    /**
     * Starts as WeChat. Only onClickWXPay and onClickAliPay change it, and onClickSubmit switches
     * on it.
     */
    private int mPayType = PayType.WEIXIN;
    /**
     * Stays false until the profile reports a password or a ChangePassword event arrives. While it
     * is false, submit opens the set-password dialog instead of paying.
     */
    private boolean has_pay_pwd;
    private PersonalCenter personalCenter;
    /**
     * Set only when an Alipay order string arrives, and kept so onDestroy can remove its handler.
     */
    private AliPayUtils aliPayUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which attaches a listener to cusAmountEt.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_balance_topup);
        init();
    }

    private void init(){

        // The preset list is built only when base data arrives. Until then commonAdapter is null,
        // which the focus listener checks for.
        baseDataService.getBaseData(this).subscribe(new BaseRx2Observer<BaseData>(this,true) {
            @Override
            public void onNext(BaseData entity) {
                initAdapter(entity.getResult().getDeposit_amount_list());
            }
        });
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter entity) {

                // A response without a result leaves personalCenter null, so submit later refuses
                // with a toast.
                if(entity.getResult()!=null){
                    personalCenter = entity;
                    has_pay_pwd = entity.getResult().isHas_pay_pwd();
                }
            }
        });

        // Focusing the custom field drops any preset choice. For example, with the preset at index
        // 2 chosen, tapping the field sets selected_position to -1 and amount to null, and redraws
        // all items unhighlighted. Losing focus does nothing here.
        binding.cusAmountEt.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus){
                amount = null;
                selected_position = -1;
                if(commonAdapter!=null){

                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initAdapter(List<BaseData.ResultEntity.DepositAmountListEntity> entities) {

        // A null list leaves no adapter attached, so only the custom field can supply an amount.
        if(entities==null) return;
        commonAdapter =  new CommonAdapter<BaseData.ResultEntity.DepositAmountListEntity>(
                this, R.layout.item_topup_balance, entities) {
            @Override
            protected void convert(ViewHolder holder, BaseData.ResultEntity.DepositAmountListEntity entity, int position) {

                // 设置选择的背景和颜色
                boolean selected = position == selected_position;
                // An item is highlighted only when its own position equals selected_position.
                // Every other item gets the unselected background and a hard-coded text color.
                if (selected) {
                    holder.setBackgroundRes(R.id.amount_tv,R.drawable.rectangle_balance_topup_selected);
                    holder.setTextColor(R.id.amount_tv,ContextCompat.getColor(BalanceTopupActivity.this, R.color.white));
                }else {
                    holder.setBackgroundRes(R.id.amount_tv,R.drawable.rectangle_balance_topup_unselect);
                    holder.setTextColor(R.id.amount_tv,0xFFED6D3D);
                }

                // “自定义金额” 不显示在列表中
                holder.itemView.setVisibility(entity.isIsCus()?View.GONE:View.VISIBLE);
                // The amount text passes through NumberUtils.trimNumber and gets a currency
                // character appended.
                holder.setText(R.id.amount_tv,NumberUtils.trimNumber(entity.getAmount())+"元");

                holder.setOnClickListener(R.id.amount_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Setting the index and then notifying redraws every item, which also
                        // clears the previous highlight.
                        selected_position = position;
                        notifyDataSetChanged();
                        amount = entity.getAmount();

                        // 选择后，清空自定义金额数据
                        binding.cusAmountEt.getText().clear();
                        // Clearing focus does not trip the focus listener's reset, because that
                        // listener acts only on gaining focus, so the preset amount just stored
                        // survives.
                        binding.cusAmountEt.clearFocus();
                        OsUtils.hideKeyboard(binding.cusAmountEt);
                    }
                });
            }
        };

        binding.recyclerView.setAdapter(commonAdapter);
    }



    /**
     * Switches to WeChat and swaps the trailing icons of the two pay rows. onClickAliPay does the
     * mirror image.
     */
    public void onClickWXPay(View view) {
        mPayType = PayType.WEIXIN;
        binding.wxpayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.mipmap.share_deposit_icon8, 0);
        binding.alipayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.mipmap.share_deposit_icon9, 0);
    }

    public void onClickAliPay(View view) {
        mPayType = PayType.ALI;
        binding.wxpayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wx_icon, 0, R.mipmap.share_deposit_icon9, 0);
        binding.alipayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.alipay_icon, 0, R.mipmap.share_deposit_icon8, 0);
    }

    public void onClickSubmit(View view) {

        // The typed text is used when no preset is chosen, and also when a chosen preset has an
        // empty amount. For example, with no preset and "50" typed, amount becomes "50". The text
        // is not checked for being numeric here.
        if(selected_position == -1 || StringUtils.isEmpty(amount)){ // 判断是否为自定义金额

            // The typed text is copied into amount. It is read afresh on every submit while no
            // preset is picked.
            amount = binding.cusAmountEt.getText().toString();
            if(StringUtils.isEmpty(amount)){

                toast("请选择或输入金额");
                return;
            }
        }

        // The profile comes from init's request. If that request has not finished or returned no
        // result, submit stops.
        if(this.personalCenter==null || this.personalCenter.getResult()==null){

            toast("获取个人信息失败，请稍后再试");
            return;
        }

        // The dialog prompts for a payment password and payment stops. has_pay_pwd flips later
        // through onSetBalancePassword.
        if(!this.has_pay_pwd){

            BalanceWithoutPasswordDialogFragment_.builder().
                    dialogContent("您正在充值储值金额，请先设置支付密码").build().
                    show(getSupportFragmentManager(),"BalanceWithoutPasswordDialogFragment");
            return;
        }

        switch (this.mPayType){

            case PayType.WEIXIN:{

                req = new PayReq();
                // Saving 5 marks this payment so that onWechatPay only reacts to WeChat results of
                // this flow.
                orderService.saveWechatPayType(5);
                // The order info goes to wechatPayResponse, which fills req and sends it.
                shareDepositService.getTopupMortageWechatPayInfo(this, String.valueOf(amount),"store_value", null).subscribe(wechatPayResponse());
                break;
            }

            case PayType.ALI:{

                // Uses the same "store_value" tag as the WeChat path. The order string is handled
                // in aliPayResponse.
                payService.getAlipayInfo(this,amount,"store_value",null).subscribe(aliPayResponse());
            }
        }

    }

    /**
     * Runs on the main thread for any ChangePassword event and marks the password as set without
     * reading the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetBalancePassword(ChangePassword changePassword){

        this.has_pay_pwd = true;
    }

    /**
     * Registers the app with the SDK before each send. req must already be filled by
     * Util.genPayReq.
     */
    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    private BaseRx2Observer<MortageWechatPayEntity> wechatPayResponse() {

        return new BaseRx2Observer<MortageWechatPayEntity>(this,true){

            @Override
            public void onNext(MortageWechatPayEntity entity) {

                // Fills the shared req from the nested result before sending it, so this order
                // must stay.
                Util.genPayReq(req,entity.getResult().getResult());
                sendPayReq();
            }
        };
    }


    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Both the success code and the saved type 5 are required. Results from payment flows that
        // saved a different type are ignored.
        if (message.getCode() == EventCode.WECHAT_TRUE && orderService.getWechatPayType() == 5) {
            ToastUtils.showLong("支付成功");
            startActivity(BalanceActivity.class);
        }
    }

    private BaseRx2Observer<Alipay> aliPayResponse() {

        return new BaseRx2Observer<Alipay>(this,true){

            @Override
            public void onNext(Alipay entity) {


                // A missing or blank order string shows the server's error_msg instead of starting
                // Alipay.
                if(entity.getResult()!=null && StringUtils.isNotBlank(entity.getResult().getResult())){

                    String payOrderInfo = entity.getResult().getResult();
                    aliPayUtils = new AliPayUtils();
                    // The lambda shows the same toast and opens the same screen as the WeChat
                    // success path.
                    aliPayUtils.pay(BalanceTopupActivity.this, payOrderInfo, () -> {
                        ToastUtils.showLong("支付成功");
                        startActivity(BalanceActivity.class);
                    });
                }else {

                    ToastUtils.showShort(entity.getError_msg());
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when no Alipay order ever arrived, in which case there is no handler to remove.
        if(aliPayUtils!=null){

            aliPayUtils.removeHandler();
        }
    }
}
