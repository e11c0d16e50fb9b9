/*
 * Shows the discounts a user can pick (promotions and coupons) and returns the caller's discount
 * entity when done. It serves a new order's confirmation or a rental extension, chosen by whether
 * an order id extra is present. init() requests the comparison list for that mode together with a
 * price summary, splits the rows by promotion_type into two RecyclerViews, and is rerun after
 * every toggle. If a price request fails, the last clicked item's selection is flipped back and
 * init() runs again. onClickSelectDone puts allDiscountEntities into the result intent and
 * finishes.
 */
package com.sollera.android.activity.relet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.renting.CouponAdapter;
import com.sollera.android.databinding.ActivityOrderDiscountBinding;
import com.sollera.android.model.ComputePrice;
import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.ReletPrice;
import com.sollera.android.service.ComputePriceService_;
import com.sollera.android.service.ReletService;
import com.sollera.android.service.ReletService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDiscountActivity extends BaseActivity {

    /**
     * Extra keys shared with callers; ARG_ALL_DISCOUNT_ENTITY is both read on entry and written
     * into the result intent.
     */
    public static final String ARG_ALL_DISCOUNT_ENTITY = "ARG_ALL_DISCOUNT_ENTITY";
    public static final String ARG_ADDITION_ITEM_IDS = "ARG_ADDITION_ITEM_IDS";
    public static final String ARG_INSURANCE_JSON = "ARG_INSURANCE_JSON";
    public static final String ARG_PUCHASED_JWY = "ARG_PUCHASED_JWY";
    public static final String ARG_AUTH_TYPE = "ARG_AUTH_TYPE";

    // 优惠券
    public static final String DISCOUNT_TYPE_COUPON = "coupon";
    // 活动优惠
    public static final String DISCOUNT_TYPE_PROMOTION = "promotion";

    /**
     * Set in onCreate before init(), which writes to binding.infoTv on its first run.
     */
    private ActivityOrderDiscountBinding binding;

    /**
     * Both are passed through unchanged to the comparison and price requests.
     */
    private String addition_item_ids, insuranceOrderJson;
    /**
     * Sent with every comparison and price request, gets need_to_purchase_jwy set by the purchase
     * dialog, and is handed back to the caller on done.
     */
    private OrderDiscountEntity allDiscountEntities;
    private String orderId;//续租时使用的订单号
    private String return_at;//还车时间
    private String take_store_id;
    private String return_store_id;      //还车门店，续租时不需要
    private String car_type_id;          //车型信息
    private String take_at;              //取车时间
    private String order_channel_id;     //订单渠道

    private String auth_type;                   //身份认证状态，续租时不传

    /**
     * Both lists are cleared and refilled on each comparison response, and each adapter built in
     * setRecyclerView is given these list instances directly.
     */
    private List<OrderDiscountEntity.ResultEntity> couponResultEntities = new ArrayList<>();
    private List<OrderDiscountEntity.ResultEntity> promotionResultEntities = new ArrayList<>();

    /**
     * Recorded before a toggle so a failed price request can flip it back; nulled after that undo
     * so one failure undoes only once.
     */
    private OrderDiscountEntity.ResultEntity currentClickItem;                  //当前点击的优惠项

    /**
     * Defaults to false when the extra is absent; when true, selecting never shows the purchase
     * prompt.
     */
    private boolean is_purchased_jwy;                   //是否已购买了“驾无忧”服务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_discount);
        initVariable();
        init();
    }

    private void initVariable() {
        Intent intent = getIntent();
        // Only getIntent puts "ARG_ID"; getIntentForOrderConfirm leaves it out, so orderId is null
        // there and init() takes the order-confirm path.
        orderId = intent.getStringExtra("ARG_ID");
        return_at = intent.getStringExtra("ARG_RETURN_TIME");
        insuranceOrderJson = intent.getStringExtra(ARG_INSURANCE_JSON);
        addition_item_ids = intent.getStringExtra(ARG_ADDITION_ITEM_IDS);
        allDiscountEntities = (OrderDiscountEntity) intent.getSerializableExtra(ARG_ALL_DISCOUNT_ENTITY);
        take_store_id = intent.getStringExtra("ARG_TAKE_STORE_ID");
        return_store_id = intent.getStringExtra("ARG_RETURN_STORE_ID");
        take_at = intent.getStringExtra("ARG_TAKE_TIME");
        car_type_id = intent.getStringExtra("ARG_CAR_TYPE");
        // The channel id travels under the "easy_rent" key, matching getIntentForOrderConfirm.
        order_channel_id = intent.getStringExtra("easy_rent");
        auth_type = intent.getStringExtra(ARG_AUTH_TYPE);
        is_purchased_jwy = intent.getBooleanExtra(ARG_PUCHASED_JWY, false);
    }

    /**
     * Runs from onCreate, after every selection toggle, and after a failed price request, so each
     * call refetches both the list and the price summary.
     */
    public void init() {
        ObservableSubscribeProxy<OrderDiscountEntity> observable;
        // An empty or null orderId selects the order-confirm requests; any other value selects the
        // extension requests.
        if (TextUtils.isEmpty(orderId)) {
            //订单页-请求不同用户优惠项的对比
            observable = ReletService_.getInstance_(this).compareOrderDiscount(this, allDiscountEntities, take_store_id,
                    car_type_id, take_at, return_at, addition_item_ids, order_channel_id);
            //订单确认页-点击单个优惠项时根据选中的用户优惠来获取当前金额费用
            getOrderConfirmPrice();
        } else {
            //续租页-请求续租时不同用户优惠项的对比
            observable = ReletService_.getInstance_(this).compareReletDiscount(this, allDiscountEntities, orderId, return_at, addition_item_ids);
            //续租页-点击单个优惠项时根据选中的用户优惠来获取当前金额费用
            getReletPrice();
        }
        observable.subscribe(new BaseRx2Observer<OrderDiscountEntity>(this, true) {
            @Override
            public void onNext(OrderDiscountEntity orderDiscountEntity) {
                // Cleared first because init() runs repeatedly; without this each refresh would
                // append duplicate rows.
                couponResultEntities.clear();
                promotionResultEntities.clear();
                //按优惠类型分组后，分别加载显示
                for (OrderDiscountEntity.ResultEntity resultEntity : orderDiscountEntity.getResult()) {
                    // Rows whose promotion_type is neither value are dropped and never shown.
                    switch (resultEntity.getPromotion_type()) {
                        case DISCOUNT_TYPE_PROMOTION:
                            promotionResultEntities.add(resultEntity);
                            break;
                        case DISCOUNT_TYPE_COUPON:
                            couponResultEntities.add(resultEntity);
                            break;
                        default:
                            break;
                    }
                }

                // A group gets a new adapter only when it has items after this response.
                if (ListUtils.isNotEmpty(promotionResultEntities)) {
                    setRecyclerView(binding.promotionRv, promotionResultEntities, DISCOUNT_TYPE_PROMOTION);
                }

                if (ListUtils.isNotEmpty(couponResultEntities)) {
                    setRecyclerView(binding.couponRv, couponResultEntities, DISCOUNT_TYPE_COUPON);
                }
            }
        });
    }

    /**
     * 显示优惠券列表
     */
    public void setRecyclerView(RecyclerView recyclerView, final List<OrderDiscountEntity.ResultEntity> resultEntities, final String type) {
        // Row binder: the type argument, not the row, decides whether a row is drawn as a
        // promotion or a coupon.
        BaseQuickAdapter<OrderDiscountEntity.ResultEntity, BaseViewHolder> adapter =
                new BaseQuickAdapter<OrderDiscountEntity.ResultEntity, BaseViewHolder>(R.layout.item_relet_discount, resultEntities) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDiscountEntity.ResultEntity item) {
                        Gson gson = new Gson();
                        // ticket_type is a JSON string parsed for each bound row; for a coupon row
                        // a null result leaves tv_ticket_type as it was.
                        OrderDiscountEntity.ResultEntity.TicketTypeEntity ticketTypeEntity = gson.fromJson(item.getTicket_type(), OrderDiscountEntity.ResultEntity.TicketTypeEntity.class);

                        boolean isPromotion = DISCOUNT_TYPE_PROMOTION.equals(type);

                        if (isPromotion) {
                            helper.setText(R.id.tv_ticket_type, "活动");
                        } else {
                            if (ticketTypeEntity != null) {
                                helper.setText(R.id.tv_ticket_type, CouponAdapter.getTicketTypeString(ticketTypeEntity.getCategory(), ticketTypeEntity.getAmount(),
                                        ticketTypeEntity.getNumbers()));
                            }
                        }
                        helper.setText(R.id.tv_name, item.getName());
                        helper.setText(R.id.tv_effective_end_at, String.format("有效期至 %s", item.getEffective_end_at()));

                        // Rows look enabled only when both selectable and available; otherwise
                        // they are greyed and show unavailable_description, and the check icon is
                        // not updated.
                        if (item.isSelectable() && item.isAvailable()) {
                            helper.setImageResource(R.id.iv_selected, item.isSelected() ? R.drawable.btn_checked : R.drawable.btn_check_disable);
                            // Promotion and coupon rows use different label backgrounds when
                            // enabled.
                            helper.setBackgroundColor(R.id.tv_ticket_type, isPromotion ? 0xFFFB8800 : 0xFFED6D3D);
                            helper.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
                            helper.setGone(R.id.tv_selectable_nor_tip, false);
                        } else {
                            helper.setBackgroundColor(R.id.tv_ticket_type, 0xFFDCDCDC);
                            helper.setTextColor(R.id.tv_name, Color.parseColor("#969696"));
                            helper.setGone(R.id.tv_selectable_nor_tip, true);
                            helper.setText(R.id.tv_selectable_nor_tip, item.getUnavailable_description());
                        }
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDiscountEntity.ResultEntity resultEntity = resultEntities.get(position);
                // A non-selectable row only shows a dialog asking the user to first clear the
                // chosen discounts; a selectable but unavailable row still goes on to onItemClick.
                if (!resultEntity.isSelectable()) {
                    new AlertDialog.Builder(activity)
                            .setMessage("请先取消已勾选优惠再进行选择")
                            .setPositiveButton("确定", null)
                            .show();
                    return;
                }
                //点击选中就直接获取当前的优惠价格
                OrderDiscountActivity.this.onItemClick(resultEntity);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 选中某一项优惠
     */
    public void onItemClick(final OrderDiscountEntity.ResultEntity resultEntity) {
        currentClickItem = resultEntity;
        // 取消选中或已购买驾无忧时直接切换选中状态
        if (resultEntity.isSelected() || is_purchased_jwy) {
            resultEntity.setSelected(!resultEntity.isSelected());
            init();
            return;
        }
        List<String> needGoodCodes = resultEntity.getNeed_good_codes();
        // Only rows whose need_good_codes contains "400013" lead to the prompt; a null or empty
        // list toggles directly.
        if (ListUtils.isEmpty(needGoodCodes) || !needGoodCodes.contains("400013")) {
            resultEntity.setSelected(!resultEntity.isSelected());
            init();
            return;
        }
        // 如果选择该项优惠需购买产品
        new DialogUtils.Builder(activity)
                .setMessage("选择该项优惠需购买[驾无忧]增值服务，是否购买？")
                .setNegativeButton("取消", null)
                .setPositiveButton("购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置需要购买
                        allDiscountEntities.setNeed_to_purchase_jwy(true);
                        // 设置选中
                        resultEntity.setSelected(!resultEntity.isSelected());
                        onClickSelectDone(null);
                    }
                }).show();
    }

    /**
     * 订单确认页-获取当前选中优惠后的价格
     */
    private void getOrderConfirmPrice() {
        // A count of 0 shows "未选择" and skips the request. The count is final so the callback can
        // use it in the message.
        final int selectTotal = ReletService.getPromotionCodeSize(allDiscountEntities);
        if (selectTotal == 0) {
            binding.infoTv.setText("未选择");
            return;
        }
        ComputePriceService_.getInstance_(this).computeOrderPrice(
                this, take_store_id, return_store_id, take_at, return_at, car_type_id,
                addition_item_ids, ReletService.getPromotionIds(allDiscountEntities), null,
                order_channel_id, insuranceOrderJson, auth_type, true)
                .subscribe(new BaseRx2Observer<ComputePrice>(this, true) {
                    @Override
                    public void onNext(ComputePrice computePrice) {
                        ComputePriceResult computePriceResult = computePrice.getResult();
                        if (computePriceResult == null) return;
                        // With selectTotal 2 and a trimmed discount of 30 the text reads
                        // "您已选中2项优惠，共可抵用30元".
                        binding.infoTv.setText(MessageFormat.format("您已选中{0}项优惠，共可抵用{1}元", selectTotal, NumberUtils.trimNumber(computePriceResult.getDiscount())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undo path: flips the last clicked row back and clears currentClickItem
                        // before rerunning init(), so a second failure does not flip again.
                        if (currentClickItem != null){
                            currentClickItem.setSelected(!currentClickItem.isSelected());
                            currentClickItem = null;
                            OrderDiscountActivity.this.init();
                        }
                    }
                });
    }

    /**
     * 续租页-获取当前选中优惠后的价格
     */
    private void getReletPrice() {
        final int selectTotal = ReletService.getPromotionCodeSize(allDiscountEntities);
        if (selectTotal == 0) {
            binding.infoTv.setText("未选择");
            return;
        }
        // The extension price request takes promotion codes, while the order-confirm request takes
        // promotion ids.
        ReletService_.getInstance_(this).getReletPrice(this, orderId, return_at, ReletService.getPromotionCodes(allDiscountEntities), insuranceOrderJson)
                .subscribe(new BaseRx2Observer<ReletPrice>(this, true) {
                    @Override
                    public void onNext(ReletPrice reletPrice) {
                        // When the result is null or the discount is blank, infoTv keeps its
                        // previous text.
                        if (reletPrice.getResult() == null) return;
                        if (StringUtils.isBlank(reletPrice.getResult().getRelet_discount())) return;
                        binding.infoTv.setText(MessageFormat.format("您已选中{0}项优惠，共可抵用{1}元", selectTotal, reletPrice.getResult().getRelet_discount()));
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (currentClickItem != null) {
                            currentClickItem.setSelected(!currentClickItem.isSelected());
                            currentClickItem = null;
                            OrderDiscountActivity.this.init();
                        }
                    }
                });
    }

    /**
     * The view parameter is unused, which is why the purchase dialog can call this with null.
     */
    public void onClickSelectDone(View view) {
        // 数据回传
        Intent intent = new Intent();
        intent.putExtra(ARG_ALL_DISCOUNT_ENTITY, allDiscountEntities);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Click handler that closes without putting a result.
     */
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Transitions are disabled on both entry and exit; finish() below does the same.
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the extension-mode intent. The store, car type, channel, auth and purchase extras are
     * not put, so those fields stay null and is_purchased_jwy stays false.
     */
    public static Intent getIntent(Context context, String orderId, String return_at,
                                   String insuranceOrderJson, String addition_item_ids,
                                   OrderDiscountEntity orderDiscountEntity) {
        Intent intent = new Intent(context, OrderDiscountActivity.class);
        intent.putExtra("ARG_ID", orderId);
        intent.putExtra("ARG_RETURN_TIME", return_at);
        intent.putExtra(ARG_INSURANCE_JSON, insuranceOrderJson);
        intent.putExtra(ARG_ADDITION_ITEM_IDS, addition_item_ids);
        intent.putExtra(ARG_ALL_DISCOUNT_ENTITY, orderDiscountEntity);
        return intent;
    }

    /**
     * 订单确认页获取优惠详情
     */
    public static Intent getIntentForOrderConfirm(Context context,
                                                  String carTypeId,
                                                  String takeStoreId,
                                                  String returnStoreId,
                                                  String takeAt,
                                                  String returnAt,
                                                  String orderChannelId,
                                                  String itemIds,
                                                  String insuranceOrderJSON,
                                                  String authType,
                                                  OrderDiscountEntity orderDiscountEntity,
                                                  boolean isPurchasedJwy) {
        // No "ARG_ID" is put, so the activity runs in order-confirm mode.
        Intent intent = new Intent(context, OrderDiscountActivity.class);
        intent.putExtra("ARG_CAR_TYPE", carTypeId);
        intent.putExtra("ARG_TAKE_STORE_ID", takeStoreId);
        intent.putExtra("ARG_RETURN_STORE_ID", returnStoreId);
        intent.putExtra("ARG_TAKE_TIME", takeAt);
        intent.putExtra("ARG_RETURN_TIME", returnAt);
        intent.putExtra("easy_rent", orderChannelId);
        intent.putExtra(ARG_ADDITION_ITEM_IDS, itemIds);
        intent.putExtra(ARG_INSURANCE_JSON, insuranceOrderJSON);
        intent.putExtra(ARG_AUTH_TYPE, authType);
        intent.putExtra(ARG_ALL_DISCOUNT_ENTITY, orderDiscountEntity);
        intent.putExtra(ARG_PUCHASED_JWY, isPurchasedJwy);
        return intent;
    }

}
