/*
 * Shows an order's payment screen and carries the payment through to a success screen. onCreate
 * binds the views and reads the order id and source page from the intent. It puts a gateway-picker
 * fragment in place, then fetches base config, order detail and personal center in one zipped
 * request; the results fill the amount, warning, prepay list and stored-value row. The fragment's
 * click callback records the chosen gateway code and card id, and the stored-value toggle and
 * prepay selection rewrite the amount and hide the gateway list when stored value covers it.
 * Submitting checks with the server that the order can still be paid, then requests
 * gateway-specific pay info. Stored-value payments, alone or combined, go to a password screen;
 * the others hand off to the Alipay, WeChat, JD Pay, bank web-view or card flow, with results
 * returning through EventBus events and onActivityResult.
 */
package com.sollera.android.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.jdpaysdk.author.JDPayAuthor;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.base.PayGatewayFragment;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.activity.hitchhiking.HitchhikingActivity_;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.balance.BalanceInputPasswordActivity_;
import com.sollera.android.activity.personal.balance.BalanceWithoutPasswordDialogFragment_;
import com.sollera.android.activity.renting.SelectCarCategoriesActivity;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.BalanceOrUnionPayEntity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.GRC_ABC_BOCPayEntity;
import com.sollera.android.model.JingDongPayEntity;
import com.sollera.android.model.NewPayResponseEntity;
import com.sollera.android.model.OrderCanpay;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.PayTypeEntity;
import com.sollera.android.model.PayZipRequestEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.model.WechatPay;
import com.sollera.android.service.BalanceService;
import com.sollera.android.service.BalanceService_;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.JacksonMapper;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observer;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 支付订单
 */


public class PayActivity extends BaseActivity implements PayGatewayFragment.OnGatewayClickListenter {
    /**
     * Intent extra key for the order id read in init; both startActivity helpers put it.
     */
    public static final String ORDER_ID = "ORDER_ID";
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.total_amount_tv)
    TextView total_amount_tv;
    @BindView(R.id.prepay_rv)
    RecyclerView prepay_rv;
    @BindView(R.id.balance_ll)
    LinearLayout balance_ll;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.balance_head_tv)
    View balance_head_tv;
    @BindView(R.id.balance_icon_iv)
    ImageView balance_icon_iv;
    @BindView(R.id.pay_type_ll)
    LinearLayout pay_type_ll;
    @BindView(R.id.submit_ll)
    LinearLayout submit_ll;
    @BindView(R.id.prepay_tv)
    TextView prepay_tv;
    @BindView(R.id.prepayPromptTv)
    TextView prepayPromptTv;
    @BindView(R.id.warning_tv)
    TextView warning_tv;
    /**
     * Source page code from the ARG_PAGE_FROM extra; defaults to 2, and only the value 4 changes
     * back navigation in onBackPressed.
     */
    private int type = 2;    //来源页面
    private String orderId;
    private OrderService orderService;

    // PayGatewayFragment 回调返回的两个值
    private String mPayTypeCode;
    /**
     * Id of the first card of the last clicked gateway; a click on a gateway with no cards leaves
     * the previous value in place. Only the unionpay_token request sends it.
     */
    private String band_card_id;

    // 零钱支付
    private BalanceService balanceService;
    private PersonalCenter personalCenter;
    /**
     * Set from the personal center and turned true by the ChangePassword event; while false, a
     * stored-value tap opens the no-password dialog instead of toggling.
     */
    private boolean has_pay_pwd;    // 是否已设置支付密码
    /**
     * Stays 0 unless the personal center reports a non-zero stored value and the Android switch in
     * base data is active.
     */
    private float stored_value; // 储值


    /**
     * Read through getOrder_group() by the amount methods, so those run only after initContent has
     * stored a result with an order group.
     */
    private OrderDetail.ResultEntity orderDetailResult;
    /**
     * Last pay-info response per gateway family; thirdPartyPay reads the one matching
     * mPayTypeCode, so the matching request must finish first.
     */
    private JingDongPayEntity.ResultEntityX jdPayResponse;
    private GRC_ABC_BOCPayEntity.ResultEntity grc_abc_boc_payResponse;
    private WechatPay.ResultEntityX wechatPayResponse;
    private Alipay.ResultEntity alipayResonpse;
    private AliPayUtils aliPayUtils;
    /**
     * Pretty-printed JSON of the card payment's inner result, sent later with the balance password
     * when a card payment is combined with stored value.
     */
    private String unionPayResult;
    /**
     * Created fresh for each WeChat pay-info response and filled by Util.genPayReq before sending.
     */
    private PayReq req;
    /**
     * Built from the application context, so the WeChat API handle does not hold this activity.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);

    private BaseData.ResultEntity baseDataResult;
    /**
     * Amount of the last selected prepay option; kept after deselecting, but ignored unless
     * mIsPrePay is true.
     */
    private float pre_pay_amount; //预付款金额
    /**
     * Promotion id of the selected prepay option, empty when none is selected; sent with every
     * pay-info and balance request.
     */
    private String promotion_id = ""; // 优惠id
    /**
     * Adapter position of the checked prepay row, -1 for none; each row compares its own position
     * with it when bound.
     */
    private int prepay_check_position = -1;
    private boolean mIsPrePay = false;//当前是否选择预付款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initToolbar();
        // init must run before zipAllRequest, since the request needs orderId.
        init();
        zipAllRequest();
    }

    private void init() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        // Pages that launch through the two-argument startActivity pass no type, so they get the
        // default 2.
        type = getIntent().getIntExtra("ARG_PAGE_FROM", 2);
        orderService = OrderService_.getInstance_(this);
        balanceService = BalanceService_.getInstance_(this);
        initPayGatewayFragment();
    }

    private void initPayGatewayFragment() {
        // The fragment reports gateway taps back through onGatewayClick; replace keeps a single
        // fragment in the container.
        PayGatewayFragment payGatewayFragment = PayGatewayFragment.newInstance(orderId, false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, payGatewayFragment);
        ft.commit();
    }

    /**
     * @param payTypeEntity 支付 gateway 见 PayGatewayFragment
     */
    @Override
    public void onGatewayClick(PayTypeEntity.ResultEntity.PayGatewaysEntity payTypeEntity) {
        // Stored as the key that both pay() and thirdPartyPay() switch on, so the gateway chosen
        // here decides which pay-info request and which hand-off run.
        mPayTypeCode = payTypeEntity.getCode();
        List<PayTypeEntity.ResultEntity.PayGatewaysEntity.CarEntity> cards = payTypeEntity.getCards();
        if (ListUtils.isNotEmpty(cards)) {
            band_card_id = cards.get(0).getId();
        }
    }

    private void zipAllRequest() {
        PayService_.getInstance_(activity).zipAllRequest(this, orderId)
                .subscribe(new BaseRx2Observer<PayZipRequestEntity>(this, true) {

                    @Override
                    public void onNext(PayZipRequestEntity baseResponse) {
                        // Base data must be stored before initContent runs, since initWarning and
                        // isShowStoreValuePay read baseDataResult; when base data is missing it
                        // stays null and both fall back to their defaults.
                        if (baseResponse.getBaseData() != null) {
                            baseDataResult = baseResponse.getBaseData().getResult();
                        }
                        initContent(baseResponse.getOrderDetail());
                        // Personal center is handled last; its stored-value row appears only if
                        // the base-data switch is on.
                        initPersonalCenter(baseResponse.getPersonalCenter());
                    }
                });
    }

    // OrderDetail 初始化
    private void initContent(OrderDetail response) {
        orderDetailResult = response.getResult();
        //数据错误
        if (orderDetailResult == null || orderDetailResult.getOrder_group() == null) {
            // parentLayout is made visible only at the end of this method, so this path never
            // reaches that step.
            return;
        }

        //订单无需支付，直接跳转到支付成功页面
        if (orderDetailResult.getOrder_group() != null && NumberUtils.isZero(orderDetailResult.getOrder_group().getDue_payment())) {
            // finish removes the pay screen so back from the success screen does not return here.
            PaySuccessActivity.startActivity(PayActivity.this, orderId);
            finish();
            return;
        }
        initWarning();
        initPrepayNote();
        // The trimmed due payment fills both labels here; showAmount later overwrites amount_tv
        // with keepTwoDigit formatting.
        String dueAmount = NumberUtils.trimNumber(orderDetailResult.getOrder_group().getDue_payment());

        total_amount_tv.setText(MessageFormat.format("{0}元", dueAmount));
        amount_tv.setText(dueAmount);

        // Hidden first, and shown again by setPrepayData only when the order allows prepay and has
        // at least one option.
        prepay_rv.setVisibility(View.GONE);
        if (orderDetailResult.is_pre_pay()) {
            List<OrderDetail.ResultEntity.Prepay> prepays = orderDetailResult.getPre_pay_config();
            if (ListUtils.isNotEmpty(prepays)) {
                setPrepayData(prepays);
            }
        }

        if (orderDetailResult.isPay_status()) {
            //支付功能已开启
            //数据正常
            submit_ll.setVisibility(View.VISIBLE);
        } else {
            //支付功能未开启
            setPayTypeVisibility(View.GONE);
            submit_ll.setVisibility(View.GONE);

            // Status code 11 only changes the wording of the toast; both branches hide the gateway
            // list and submit bar the same way.
            if (orderDetailResult.getOrder_status_code() == 11) {
                toast("抱歉，该便捷店订单暂时不能支付");
            } else {
                toast("抱歉，该订单暂时不能支付");
            }
        }
        // Shown even when payment is off, so the amount and warning stay visible.
        parentLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 预付费规则说明
     */
    private void initPrepayNote() {
        String note = orderDetailResult.getPrepay_prompt();
        String time = orderDetailResult.getPrepay_time_limit();
        // Both the prompt and the time limit are required; either one empty leaves prepayPromptTv
        // as it was.
        if (TextUtils.isEmpty(note) || TextUtils.isEmpty(time)) return;
        Spannable timeSpan = StringUtils.getForegroundColorSpan(time, 0xFFFB8800);
        // The prompt must hold the marker TIME exactly once; the colored time goes between the two
        // pieces. For example "Pay within TIME please" with time "30 min" shows "Pay within 30 min
        // please" with 30 min in the 0xFFFB8800 color. Zero markers or more than one give a piece
        // count other than 2, and the note is skipped.
        String[] notes = TextUtils.split(note, "TIME");
        if (notes == null || notes.length != 2) return;
        prepayPromptTv.setText(TextUtils.concat(notes[0], timeSpan, notes[1]));
        prepayPromptTv.setVisibility(View.VISIBLE);
    }

    private void initWarning() {
        // A fixed default warning is set first; each later return keeps whatever text and
        // visibility were set up to that point.
        warning_tv.setVisibility(View.VISIBLE);
        warning_tv.setText("未支付订单系统不保证车辆供应，请尽快完成支付");
        if (baseDataResult == null) return;
        // For free-ride orders, a non-empty free-ride tip from base data takes priority over the
        // per-store tips.
        if (orderDetailResult.is_free_ride() && !TextUtils.isEmpty(baseDataResult.getFree_ride_payment_tips())) {
            warning_tv.setText(baseDataResult.getFree_ride_payment_tips());
            return;
        }
        Map<String, String> tips = baseDataResult.getOrder_unpaid_tips();
        if (tips == null) return;
        // Tips are keyed by store type; a missing store or store type hides the warning rather
        // than keeping the default.
        Store store = orderDetailResult.getStore();
        if (store == null || TextUtils.isEmpty(store.getStore_type())) {
            warning_tv.setVisibility(View.GONE);
            return;
        }
        String currentTips = tips.get(store.getStore_type());
        // A blank tip for the store type falls back to the entry under the key 其他.
        if (org.apache.commons.lang.StringUtils.isBlank(currentTips)) {
            currentTips = tips.get("其他");
        }
        // When both lookups are blank the warning view is hidden.
        if (org.apache.commons.lang.StringUtils.isBlank(currentTips)) {
            warning_tv.setVisibility(View.GONE);
        }
        warning_tv.setText(currentTips);
    }

    public void initPersonalCenter(final PersonalCenter response) {
        personalCenter = response;
        // A stored value of exactly 0 keeps the stored-value row hidden and stored_value at 0,
        // even when the switch is on.
        if (response.getResult() != null && response.getResult().getStored_value() != 0) {
            if (isShowStoreValuePay()) {
                //可以显示结算钱包
                stored_value = response.getResult().getStored_value();
                balance_ll.setVisibility(View.VISIBLE);
                balance_head_tv.setVisibility(View.VISIBLE);
                balance_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(stored_value)));

            }
        }
        // The password flag is read whether or not the stored-value row is shown.
        if (personalCenter.getResult() != null) {
            has_pay_pwd = personalCenter.getResult().isHas_pay_pwd(); // 是否已设置支付密码
        }
    }

    private boolean isShowStoreValuePay() {
        // Any missing link in the base-data chain, including baseDataResult itself being null,
        // throws and is caught, so the row stays hidden.
        try {
            return baseDataResult.getAppStoreValueSwitch().getAndroid().isActive();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onClickBalancePay(View view) {
        // With no result in the personal center the tap does nothing.
        if (personalCenter.getResult() == null) {
            return;
        }
        if (!has_pay_pwd) {
            // 未设置交易密码，提示未设置
            BalanceWithoutPasswordDialogFragment_.builder().build().show(getSupportFragmentManager(), "BalanceWithoutPasswordDialogFragment");
            return;
        }
        // The toggle state lives in balance_ll's tag rather than a field; isBalancePay reads it
        // back.
        boolean isBalancePay = !isBalancePay();
        balance_ll.setTag(isBalancePay);
        balance_icon_iv.setImageResource(isBalancePay ? R.drawable.pay_prepay_checked : R.drawable.pay_prepay_uncheck);
        // 判断是否显示支付方式
        boolean needPay = !isBalancePay || !isStoredValueGreaterThanAmount();
        setPayTypeVisibility(needPay ? View.VISIBLE : View.GONE);
        //动态显示需支付总额
        showAmount();
    }

    private boolean isBalancePay() {
        // A missing or non-Boolean tag counts as off, so stored value starts deselected.
        return (balance_ll.getTag() instanceof Boolean) ? (boolean) balance_ll.getTag() : false;
    }

    private boolean isStoredValueGreaterThanAmount() {
        // Compares against the selected prepay amount when prepay is on, else the full due
        // payment; an equal amount counts as covered.
        float amount = mIsPrePay?pre_pay_amount : orderDetailResult.getOrder_group().getDue_payment();
        return stored_value >= amount;
    }

    private void setPayTypeVisibility(int visibility) {
        pay_type_ll.setVisibility(visibility);
    }

    private void setPrepayData(List<OrderDetail.ResultEntity.Prepay> prepays) {
        // Called from initContent with the order's prepay options.
        prepay_rv.setLayoutManager(new LinearLayoutManager(this));
        prepay_rv.addItemDecoration(new MyDividerItemDecoration(PayActivity.this));
        CommonAdapter prepayAdapter = new CommonAdapter<OrderDetail.ResultEntity.Prepay>(this, R.layout.item_prepay, prepays) {

            @Override
            public void convert(ViewHolder holder, OrderDetail.ResultEntity.Prepay prepay, int position) {
                TextView titleTv = holder.getView(R.id.prepay_title_tv);
                ImageView iv = holder.getView(R.id.prepay_radio_iv);
                // isCheck is captured when the row is bound, so the click listener acts on the
                // state at bind time; notifyDataSetChanged after each tap rebinds it.
                boolean isCheck = holder.getAdapterPosition() == prepay_check_position;
                titleTv.setText(org.apache.commons.lang.StringUtils.trim(prepay.getCheck_title()));
                String formula = prepay.getPre_pay_formula();
                // A non-blank formula gets a trailing equals sign so the row reads as formula =
                // amount; a blank one is shown as it is.
                String newFormula = org.apache.commons.lang.StringUtils.isNotBlank(formula) ? formula + "=" : formula;
                holder.setText(R.id.prepay_price_formula_tv, newFormula);
                holder.setText(R.id.prepay_price_count_tv, NumberUtils.trimNumber(prepay.getPre_pay_amount()) + "元");
                iv.setImageResource(isCheck ? R.drawable.pay_prepay_checked : R.drawable.pay_prepay_uncheck);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the checked row unchecks it and drops the promotion, returning
                        // to full payment; tapping another row switches to it.
                        if (isCheck) {
                            prepay_check_position = -1;
                            promotion_id = "";
                            mIsPrePay = false;
                        } else {
                            prepay_check_position = holder.getAdapterPosition();
                            promotion_id = prepay.getPromotion_id();
                            mIsPrePay = true;
                            pre_pay_amount = prepay.getPre_pay_amount();
                            // The rule dialog opens only when selecting, and only for a non-empty
                            // note.
                            showPrePayNotice(prepay.getPre_pay_note());
                        }
                        showAmount();
                        // 余额足够支付时隐藏支付方式
                        boolean hidePayType = isBalancePay() && isStoredValueGreaterThanAmount();
                        setPayTypeVisibility(hidePayType ? View.GONE : View.VISIBLE);
                        // Rebinds all rows so each redraws its radio icon and captures a fresh
                        // isCheck.
                        notifyDataSetChanged();
                    }

                    private void showPrePayNotice(String text) {
                        if (TextUtils.isEmpty(text)) return;
                        new AlertDialog.Builder(activity).setTitle("规则说明")
                                .setMessage(text)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
            }
        };
        prepay_rv.setAdapter(prepayAdapter);
        prepay_tv.setVisibility(View.VISIBLE);
        prepay_rv.setVisibility(View.VISIBLE);
    }

    public void onClickSubmit(View view) {
        // Saves the prepay amount or the full due payment, without subtracting stored value, as a
        // string; a due payment of 100 is saved as "100.0".
        PreferenceService_.getInstance_(this).putOrderPayPrice(String.valueOf(mIsPrePay ?pre_pay_amount : orderDetailResult.getOrder_group().getDue_payment()));
        // The order id is saved as well; the pay flow itself waits for the server's can-pay
        // answer.
        orderService.saveSelectOrderId(orderId);
        isOrderCanPay();
    }

    protected void isOrderCanPay() {
        orderService.isOrderCanpay(this, orderId).subscribe(new BaseRx2Observer<OrderCanpay>() {
            @Override
            public void onNext(OrderCanpay orderCanpay) {
                // A null result ends the flow without a toast.
                if (orderCanpay.getResult() == null) {
                    return;
                }
                if (orderCanpay.getResult().isCan_pay()) {
                    //检查是否可支付
                    pay();
                } else {
                    //不可支付给予提示
                    ToastUtils.showShort(R.string.myOrderCannotPay);
                }
            }
        });
    }

    private void pay() {
        String payType;
        if (isBalancePay()) {
            // When stored value covers the whole amount no gateway is needed; the balance request
            // runs and the gateway switch is skipped.
            if (isStoredValueGreaterThanAmount()) {
                //零钱支付
                balanceService.payByBalance(this, orderId, promotion_id).subscribe(balancePayResponse());
                return;
            }
            // Stored value that only partly covers sends its pay type with the gateway request;
            // without stored value payType stays null.
            payType = "reocar_pay";
        } else {
            payType = null;
        }
        switch (mPayTypeCode) {
            case "alipay_app":
                orderService.getAlipayInfo(this, orderId, promotion_id, payType).subscribe(alipayResponse());
                break;
            case "wechat_app":
                orderService.getWechatPayInfo(this, orderId, promotion_id, payType).subscribe(wechatPayResponse());
                break;
            // The three bank gateways share one response observer here and one web-view hand-off
            // in thirdPartyPay.
            case "grcbank":
                orderService.getGRCPayInfo(this, orderId, promotion_id, payType).subscribe(grc_abc_boc_payResponse());
                break;
            case "jdpay":
                orderService.getJingDongPayInfo(this, orderId, promotion_id, payType).subscribe(jdPayResponse());
                break;
            case "abcpay":
                orderService.getABCPayInfo(this, orderId, promotion_id, payType).subscribe(grc_abc_boc_payResponse());
                break;
            case "bocpay":
                orderService.getBOCPayInfo(this, orderId, promotion_id, payType).subscribe(grc_abc_boc_payResponse());
                break;
            // Card payments also pass the card id captured in onGatewayClick.
            case "unionpay_token":
                orderService.payByBandCard(this, orderId, promotion_id, payType, band_card_id).subscribe(unionPayResponse());
                break;
            // Unknown gateway codes only show a toast.
            default:
                toast("当前支付方式不可用，请更换其他支付方式");
        }
    }

    private Observer<JingDongPayEntity> jdPayResponse() {
        // Like the other gateway observers, it stores the result, then opens the password screen
        // with the server's prior-pay part when stored value is on, or goes straight to the
        // gateway hand-off.
        return new BaseRx2Observer<JingDongPayEntity>(PayActivity.this, true) {
            @Override
            public void onNext(JingDongPayEntity payResponse) {
                jdPayResponse = payResponse.getResult();
                if (isBalancePay()) {
                    combineBalancePay(jdPayResponse.getPrior_pay());
                } else {
                    thirdPartyPay(null);
                }
            }
        };
    }

    private Observer<GRC_ABC_BOCPayEntity> grc_abc_boc_payResponse() {
        return new BaseRx2Observer<GRC_ABC_BOCPayEntity>(PayActivity.this, true) {
            @Override
            public void onNext(GRC_ABC_BOCPayEntity payResponse) {
                grc_abc_boc_payResponse = payResponse.getResult();
                if (isBalancePay()) {
                    combineBalancePay(grc_abc_boc_payResponse.getPrior_pay());
                } else {
                    thirdPartyPay(null);
                }
            }
        };
    }

    private Observer<WechatPay> wechatPayResponse() {
        return new BaseRx2Observer<WechatPay>(PayActivity.this, true) {
            @Override
            public void onNext(WechatPay payResponse) {
                wechatPayResponse = payResponse.getResult();
                // A new PayReq per response; it is filled only when thirdPartyPay runs.
                req = new PayReq();
                // The saved type 1 is what onWechatPay checks before treating a WeChat success as
                // this order's.
                orderService.saveWechatPayType(1);
                if (isBalancePay()) {
                    combineBalancePay(payResponse.getResult().getPrior_pay());
                } else {
                    thirdPartyPay(null);
                }
            }
        };
    }

    public BaseRx2Observer<Alipay> alipayResponse() {
        return new BaseRx2Observer<Alipay>(PayActivity.this, true) {
            @Override
            public void onNext(Alipay alipay) {
                alipayResonpse = alipay.getResult();
                if (isBalancePay()) {
                    combineBalancePay(alipay.getResult().getPrior_pay());

                } else {
                    thirdPartyPay(null);
                }
            }
        };
    }

    private Observer<BalanceOrUnionPayEntity> balancePayResponse() {
        // Used only when stored value covers the whole amount; the inner result goes to the
        // password screen as JSON.
        return new BaseRx2Observer<BalanceOrUnionPayEntity>(PayActivity.this, true) {
            @Override
            public void onNext(BalanceOrUnionPayEntity response) {
                combineBalancePay(response.getResult().getResult());
            }
        };
    }

    private void combineBalancePay(Object priorPay) {
        try {
            // Serializes the prior-pay object to pretty JSON for the password screen, always with
            // the stored-value pay type; if serialization fails it is only logged and the screen
            // does not open.
            String priorPayStr = JacksonMapper.getInstance().writer().withDefaultPrettyPrinter().writeValueAsString(priorPay);
            BalanceInputPasswordActivity_.intent(this).order_id(orderId).jsonString(priorPayStr).pay_type("reocar_pay").start();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private Observer<BalanceOrUnionPayEntity> unionPayResponse() {
        // Card payments always go through the password screen flagged as card pay; the pay type
        // and the JSON sent depend on whether stored value is on.
        return new BaseRx2Observer<BalanceOrUnionPayEntity>(PayActivity.this, true) {
            @Override
            public void onNext(BalanceOrUnionPayEntity response) {
                try {
                    String pay_type = isBalancePay() ? "reocar_pay" : "unionpay_token";
                    String priorPayStr = JacksonMapper.getInstance().writer().withDefaultPrettyPrinter().writeValueAsString(isBalancePay() ? response.getResult().getPrior_pay() : response.getResult()
                            .getResult());
                    // The inner result is kept separately so thirdPartyPay can send it with the
                    // password when stored value is combined.
                    unionPayResult = JacksonMapper.getInstance().writer().withDefaultPrettyPrinter().writeValueAsString(response.getResult().getResult());
                    BalanceInputPasswordActivity_.intent(PayActivity.this).order_id(orderId).jsonString(priorPayStr).isCreditCardPay(true).pay_type(pay_type).start();
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetBalancePassword(ChangePassword changePassword) {
        // A ChangePassword event marks the password as set, so the next stored-value tap skips the
        // no-password dialog.
        has_pay_pwd = true;
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Only a success code together with the saved WeChat type 1 opens the success screen;
        // other codes are ignored here.
        if (message.getCode() == EventCode.WECHAT_TRUE && orderService.getWechatPayType() == 1) {
            PaySuccessActivity.startActivity(PayActivity.this, orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyPay(NewPayResponseEntity response) {
        // Stored value alone covered the amount, so only the success screen remains.
        if (isBalancePay() && isStoredValueGreaterThanAmount()){
            PaySuccessActivity.startActivity(PayActivity.this, orderId);
            return;
        }
        switch (mPayTypeCode) {
            case "alipay_app":
                // A missing or blank Alipay order string ends the flow silently.
                if (alipayResonpse == null) return;
                if (org.apache.commons.lang.StringUtils.isNotBlank(alipayResonpse.getResult())) {
                    final String payInfo = alipayResonpse.getResult();
                    aliPayUtils = new AliPayUtils();
                    // The lambda opens the success screen; the helper is kept so onDestroy can
                    // call removeHandler.
                    aliPayUtils.pay(this, payInfo, () -> {
                        PaySuccessActivity.startActivity(PayActivity.this, orderId);
                    });
                }
                break;
            case "wechat_app":
                if (wechatPayResponse == null || wechatPayResponse.getResult() == null) return;
                // The server's result fills the PayReq created in wechatPayResponse; the outcome
                // arrives later through onWechatPay.
                Util.genPayReq(req, wechatPayResponse.getResult());
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                msgApi.sendReq(req);
                break;
            case "grcbank":
            case "abcpay":
            case "bocpay":
                if (grc_abc_boc_payResponse.getResult() == null) return;
                // Bank gateways hand the server's URL to the web view, marked as an order payment.
                GRCPayWebViewActivity_.intent(this).url(grc_abc_boc_payResponse.getResult()).orderId(orderId).payFor(GRCPayWebViewActivity.PAY_FOR_ORDER).start();
                break;
            case "jdpay":
                if (jdPayResponse == null || jdPayResponse.getResult() == null) {
                    toast("暂未获取到京东支付相关信息，请稍后再试");
                    return;
                }
                JingDongPayEntity.ResultEntityX.ResultEntity jingDongResult = jdPayResponse.getResult();
                JDPayAuthor jdPayAuthor = new JDPayAuthor();
                String merchantId = jingDongResult.getMerchant_id();
                String extra = null;
                // JD Pay's result comes back through onActivityResult.
                jdPayAuthor.author(this, jingDongResult.getOrder_id(), merchantId, "YOUR_JDPAY_APP_KEY", jingDongResult.getSign_data(), extra);
                break;
            case "unionpay_token":
                // Reached only through the EventBus call, since the card observer opens the
                // password screen instead of calling here; with stored value on, the saved card
                // JSON and the event's RSA password are checked together.
                if (isBalancePay()) {
                    balanceService.checkBalancePassword(this, unionPayResult, response.getBalance_rsa_password(), "unionpay_token")
                            .subscribe(new BaseRx2Observer<NewPayResponseEntity>(PayActivity.this, true) {
                                @Override
                                public void onNext(NewPayResponseEntity payResponse) {
                                    if (payResponse.getResult().isSuccess()) {
                                        //储值支付成功,直接跳转支付成功页面
                                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                                        PaySuccessActivity.startActivity(PayActivity.this, orderId);
                                    } else {
                                        // A failed check shows the server's message and stays on
                                        // this screen.
                                        Toast.makeText(getApplicationContext(), payResponse.getResult().getResponse_message(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    PaySuccessActivity.startActivity(PayActivity.this, orderId);
                }
                break;
        }
    }

    /**
     * 展示支付金额
     */
    public void showAmount() {
        // Shows what remains for the gateway: the prepay or due amount, minus stored value when
        // stored value is on but does not cover it. Example: due 100 with stored 30 passes 70 to
        // keepTwoDigit; with stored 150 it passes the full 100.
        float amount = mIsPrePay? pre_pay_amount : orderDetailResult.getOrder_group().getDue_payment();
        amount_tv.setText(NumberUtils.keepTwoDigit(isBalancePay() && !isStoredValueGreaterThanAmount()
                ? amount - stored_value
                : amount));
    }

    // 京东支付回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A null intent is treated as a failure for any request code.
        if (result != null) {
            // Only result code 1024 is handled as a JD Pay return; other non-null results are
            // ignored.
            if (1024 == resultCode) {
                String payResult = result.getStringExtra("jdpay_Result");
                try {
                    // The extra is parsed as JSON and its payStatus decides success; a parse
                    // failure shows a retry toast.
                    JSONObject jdJsonObject = new JSONObject(payResult);
                    String jdCode = jdJsonObject.optString("payStatus");
                    if (jdCode.equals("JDP_PAY_SUCCESS")) {
                        toast("支付成功");
                        PaySuccessActivity.startActivity(PayActivity.this, orderId);
                    } else {
                        toast("支付失败,code:" + jdCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("请稍后再试");
                }
                System.out.println(payResult);
            }
        } else {
            toast("支付失败，返回结果为空");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pay, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The order-detail action opens the detail screen for this order with the flag true.
        if (id == R.id.action_order_detail) {
            ShowOrderDetailActivity.actionStart(this, orderId, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Alipay helper's handler is removed only if a payment was started.
        if (aliPayUtils != null)
            aliPayUtils.removeHandler();
    }

    @Override
    public void onBackPressed() {
        // Back is rerouted: source type 4 goes to OrderActivity_, an open
        // SelectCarCategoriesActivity sends to the main screen, an open HitchhikingActivity_ to
        // that screen, and otherwise back works as normal.
        if (type == 4) {
            startActivity(OrderActivity_.class);
        } else if (ActivityCollector.getInstance().contains(SelectCarCategoriesActivity.class)) {
            //从下单页面提交订单过来时
            MainActivity.startActivity(activity);
        } else if (ActivityCollector.getInstance().contains(HitchhikingActivity_.class)) {
            //从拼车页面过来时
            startActivity(HitchhikingActivity_.class);
        } else {
            super.onBackPressed();
        }
    }

    public static void startActivity(Context context, String orderId, int type) {
        // Launches with an explicit source type for onBackPressed.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.ORDER_ID, orderId);
        intent.putExtra("ARG_PAGE_FROM", type);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String orderId) {
        // Without a type, init falls back to 2.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.ORDER_ID, orderId);
        context.startActivity(intent);
    }
}
