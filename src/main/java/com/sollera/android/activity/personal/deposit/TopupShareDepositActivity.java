/*
 * Handles topping up the shared deposit. Base data fills a three-column grid of preset amounts,
 * optionally with one custom-entry cell, and a WeChat or Alipay payment is then requested for the
 * chosen amount. afterViews loads the base data into initBaseData, which builds the adapter. Item
 * clicks, the custom field's focus listener and its text watcher all write the shared mAmountStr
 * and selected_position. submit_tv parses mAmountStr and branches on mPayType. The Alipay
 * callback, or an EventBus WECHAT_TRUE event while the saved WeChat pay type is 2, shows a toast
 * and finishes the screen.
 */
package com.sollera.android.activity.personal.deposit;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.service.BaseDataService;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.ShareDepositService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.sollera.android.widget.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_topup_share_deposit)
public class TopupShareDepositActivity extends BaseActivity {

    @Bean
    BaseDataService baseDataService;
    @Bean
    ShareDepositService depositService;
    @Bean
    OrderService orderService;

    @ViewById
    RecyclerView recyclerView;
    @ViewById
    TextView pay_type0_tv, pay_type1_tv;

    private CommonAdapter<BaseData.ResultEntity.DepositAmountListEntity> mAdapter;
    EditText mEditText;
    /**
     * Text of the amount that submit_tv will charge; "0" means nothing is chosen, because submit
     * rejects a zero amount.
     */
    private String mAmountStr = "0";
    @AfterViews
    public void afterViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The dialog is dismissed first thing in initBaseData, before any early return there.
        showProgressDialog();
        addSubscription(baseDataService.getBaseData(
                this::initBaseData
        ));
    }

    public void initBaseData(BaseData baseData){
        dismissProgressDialog();

        // With no result the grid gets no adapter and stays empty, and the pay options keep their
        // layout visibility.
        if(baseData.getResult()==null)return;
        // The WeChat option is only ever made visible here, when the share_deposit config enables
        // Android WeChat pay; mPayType still defaults to Alipay.
        if(baseData.getResult().getShare_deposit()!=null &&
                baseData.getResult().getShare_deposit().isDeposit_pay_wechat_android()){
            pay_type0_tv.setVisibility(View.VISIBLE);
        }

        //押金列表
        final List<BaseData.ResultEntity.DepositAmountListEntity> amountList = baseData.getResult().getDeposit_amount_list();
        if(amountList==null)return;
        mAdapter = new CommonAdapter<BaseData.ResultEntity.DepositAmountListEntity>(
                this,R.layout.item_deposit_amount,
                amountList
        ) {
            @Override
            public void convert(ViewHolder viewHolder, BaseData.ResultEntity.DepositAmountListEntity item, int position) {
                TextView textView = viewHolder.getView(R.id.text_view);
                final EditText edit_text = viewHolder.getView(R.id.edit_text);
                // The custom item shows the EditText instead of the label, and it is kept in
                // mEditText so item clicks can take focus away from it.
                if (item.isIsCus()) {
                    mEditText = edit_text;
                    textView.setVisibility(View.GONE);
                    edit_text.setVisibility(View.VISIBLE);

                    edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                                edit_text.setBackgroundResource(R.mipmap.share_deposit_icon4);
                                edit_text.setTextColor(Color.WHITE);
                                edit_text.setHintTextColor(Color.WHITE);
                                // Focusing the custom field resets the amount to "0", so a preset
                                // chosen earlier is not charged until the user types.
                                mAmountStr = "0";
                                //取消选中
                                try {
                                    // getChildAt takes an index among attached children, not an
                                    // adapter position; when selected_position is -1 it returns
                                    // null and the resulting exception is caught and printed.
                                    TextView mTextView = recyclerView.getChildAt(
                                            selected_position).findViewById(R.id.text_view);
                                    mTextView.setBackgroundResource(R.mipmap.share_deposit_icon3);
                                    mTextView.setTextColor(0xffed6d3d);
                                    mTextView.setHintTextColor(0xffed6d3d);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // A recycled holder still carries its previous watcher in the tag, and
                    // removing it stops several watchers from all writing mAmountStr.
                    TextWatcher oldWatcher = (TextWatcher) edit_text.getTag(R.id.edit_text);
                    if (oldWatcher != null) edit_text.removeTextChangedListener(oldWatcher);
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Every edit copies the raw text; empty or non-numeric text later
                            // fails parsing in submit_tv and counts as no amount.
                            mAmountStr = edit_text.getText().toString();
                        }
                    };
                    edit_text.addTextChangedListener(watcher);
                    edit_text.setTag(R.id.edit_text, watcher);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    edit_text.setVisibility(View.GONE);
                    textView.setText("" + item.getAmount());
                }


                // Both views are styled because either one may be the visible one for this cell.
                if (position == selected_position) {
                    textView.setBackgroundResource(R.mipmap.share_deposit_icon4);
                    textView.setTextColor(Color.WHITE);
                    textView.setHintTextColor(Color.WHITE);

                    edit_text.setBackgroundResource(R.mipmap.share_deposit_icon4);
                    edit_text.setTextColor(Color.WHITE);
                    edit_text.setHintTextColor(Color.WHITE);
                } else {
                    textView.setBackgroundResource(R.mipmap.share_deposit_icon3);
                    textView.setTextColor(0xffed6d3d);
                    textView.setHintTextColor(0xffed6d3d);
                    edit_text.setBackgroundResource(R.mipmap.share_deposit_icon3);
                    edit_text.setTextColor(0xffed6d3d);
                    edit_text.setHintTextColor(0xffed6d3d);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));

        // A click takes the amount from the item itself, then redraws every cell so only the
        // clicked position is highlighted.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selected_position = position;
                mAmountStr = mAdapter.getDatas().get(position).getAmount();
                mAdapter.notifyDataSetChanged();
                if (mEditText!=null) {
                    // Turning focusability off clears focus from the custom field, and turning it
                    // back on lets the user tap into it again later.
                    mEditText.setFocusable(false);
                    mEditText.setFocusableInTouchMode(false);
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * -1 means no cell is highlighted.
     */
    private int selected_position=-1;
    @Click
    void pay_type0_tv(){
        // icon8 marks the chosen method and icon9 the other, drawn at the right of each option.
        mPayType = PayType.WEIXIN;
        pay_type0_tv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.wx_icon,0,R.mipmap.share_deposit_icon8,0);
        pay_type1_tv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.alipay_icon,0,R.mipmap.share_deposit_icon9,0);
    }
    @Click
    void pay_type1_tv(){
        mPayType = PayType.ALI;
        pay_type0_tv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.wx_icon,0,R.mipmap.share_deposit_icon9,0);
        pay_type1_tv.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.alipay_icon,0,R.mipmap.share_deposit_icon8,0);

    }

    int mPayType = PayType.ALI;
    @Click
    void submit_tv(){
        float amount;
        try {
            // For example "50" parses to 50.0; "" throws, becomes 0 and triggers the toast below.
            amount = Float.valueOf(mAmountStr);
        } catch (NumberFormatException e) {
            // empty or malformed custom amount counts as no amount
            amount = 0;
        }
        if(amount==0){
            ToastUtils.showShort("请选择金额");return;
        }
        switch (mPayType){
            case PayType.WEIXIN:
                // A fresh PayReq is made per submit, filled once the server responds and then
                // sent.
                req = new PayReq();
                // Saving type 2 marks this screen as where the WeChat payment began; onWechatPay
                // reacts only while the saved value is 2.
                orderService.saveWechatPayType(2);
                // String.valueOf of a float sends "50.0" for 50.
                depositService.getTopupMortageWechatPayInfo(
                        this,
                        String.valueOf(amount), "mortgage", "")
                        .subscribe(new BaseRx2Observer<MortageWechatPayEntity>(this,true) {
                            @Override
                            public void onNext(MortageWechatPayEntity mortageWechatPayEntity) {
                                Util.genPayReq(req,mortageWechatPayEntity.getResult().getResult());
                                sendPayReq();
                            }
                        });
                break;
            case PayType.ALI:

                //支付宝支付
                PayService_.getInstance_(this).getAlipayInfo(
                        this,"" + amount,"mortgage",null).subscribe(
                        alipayObserver());
                break;
        }
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Success needs both the WeChat success code and the pay type saved in submit_tv;
        // otherwise the event is ignored.
        if (message.getCode() == EventCode.WECHAT_TRUE && orderService.getWechatPayType() == 2) {
            ToastUtils.showLong("支付成功\n" +
                    "账单金额需要1分钟左右才能显示,请稍后");
            finish();
        }
    }

    private AliPayUtils aliPayUtils;
    /**
     * A new observer per submit; payment starts only when the returned order string is not blank,
     * so a blank result silently does nothing.
     */
    private BaseRx2Observer<Alipay> alipayObserver() {
        return new BaseRx2Observer<Alipay>(this,true) {
            @Override
            public void onNext(Alipay alipay) {
                if (alipay.getResult() != null
                        && StringUtils.isNotBlank(alipay.getResult().getResult())
                        ) {
                    String result = alipay.getResult().getResult();
                    // Kept in a field so onDestroy can remove its handler after a payment was
                    // started.
                    aliPayUtils = new AliPayUtils();
                    aliPayUtils.pay(
                            TopupShareDepositActivity.this,
                            result, () -> {
                                ToastUtils.showLong("支付成功\n" +
                                        "账单金额需要1分钟左右才能显示,请稍后");
                                finish();
                            });
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no Alipay payment began on this screen.
        if (aliPayUtils!=null) aliPayUtils.removeHandler();
    }

    /**
     * 微信支付要用到的组件
     */
    private com.tencent.mm.opensdk.modelpay.PayReq req;
    /**
     * Built from the application context when the activity object is created.
     */
    private final com.tencent.mm.opensdk.openapi.IWXAPI msgApi = WXAPIFactory.createWXAPI(
            ApplicationReocar_.getInstance().getApplicationContext(), null);

    /**
     * The app id is registered before each request is sent.
     */
    private void sendPayReq() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }
}
