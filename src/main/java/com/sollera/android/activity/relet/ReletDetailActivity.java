/*
 * Shows the renewal screen for a rental order and submits the renewal. The order comes from the
 * ARG_ID extra or, if that is empty, from the order service's renewal order. Once its detail
 * arrives, the car and date views are filled, and one zipped request loads store add-ons,
 * recommended insurance and renewal discounts together. A new return time, an insurance check, a
 * quantity step, the passenger option or a discount result each ends in getReletPrice, which posts
 * end_date, the promotion codes from allDiscountEntities and the checked-insurance JSON built from
 * insuranceDatas. Submitting checks certificates for end_date first, then renews, asking for
 * confirmation when insurance is checked, and opens payment on success.
 */
package com.sollera.android.activity.relet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthUploadCredentialsActivity;
import com.sollera.android.activity.renting.SelectDateTimeActivity;
import com.sollera.android.model.CheckCertificatesEntity;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.Order;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Relet;
import com.sollera.android.model.ReletDetailZipRequestEntity;
import com.sollera.android.model.ReletPrice;
import com.sollera.android.model.StoreAdditionServicesEntity;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.ReletService;
import com.sollera.android.service.ReletService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife.bind in onCreate injects the bound views below, so they stay null until then;
 * parent_layout is only made visible once an order detail with a result arrives.
 */
public class ReletDetailActivity extends BaseActivity {
    /**
     * 易租增值服务code
     */
    public static final String CODE_JWY = "400013";
    @BindView(R.id.carImage)
    SimpleDraweeView carImage;
    @BindView(R.id.xxxName)
    TextView xxxName;
    @BindView(R.id.car_type_name)
    TextView car_type_name;
    @BindView(R.id.return_day)
    TextView return_day;
    @BindView(R.id.return_hour)
    TextView return_hour;
    @BindView(R.id.take_day)
    TextView take_day;
    @BindView(R.id.take_hour)
    TextView take_hour;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.parent_layout)
    View parent_layout;
    @BindView(R.id.discount_ll)
    View discount_ll;
    @BindView(R.id.discount_line)
    View discount_line;
    @BindView(R.id.totalPrice_ll)
    View totalPrice_ll;
    @BindView(R.id.totalPrice_tv)
    TextView totalPrice_tv;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.reletTipsTv)
    TextView reletTipsTv;
    @BindView(R.id.tv_relet_discount)
    TextView tvReletDiscount;
    @BindView(R.id.tv_relet_discount_select_lenght)
    TextView tvReletDiscountSelectLenght;
    @BindView(R.id.additional_service_line)
    View additional_service_line;
    @BindView(R.id.additional_service_title)
    View additional_service_title;
    @BindView(R.id.additional_service_line_2)
    View additional_service_line_2;
    @BindView(R.id.insurance_recommand_rv)
    RecyclerView insurance_recommand_rv;
    @BindView(R.id.addition_services_rv)
    RecyclerView additionServicesRv;
    @BindView(R.id.easy_rent_ll)
    LinearLayout easyRentLl;
    @BindView(R.id.easy_rent_note_tv)
    TextView easyRentNoteTv;
    /**
     * Set from the ARG_ID extra, or from the order service's renewal order when the extra is
     * empty; used for the detail, zipped and insurance requests and passed on to the discount
     * screen.
     */
    private String orderId;
    private OrderService orderService;
    private ReletService reletService;
    /**
     * Set only in initOrder when the response has a result; pricing, discounts, the date picker,
     * certificate-driven submission and renewal all read its id or store, so they depend on that
     * response having arrived.
     */
    private OrderDetail.ResultEntity detail;
    /**
     * 默认续租天数
     */
    private String duration_default;
    /**
     * 默认续租结束日期一天
     */
    private String end_date_default;
    /**
     * 续租开始日期
     */
    private String begin_date;
    /**
     * 续租截至日期
     */
    private String end_date;
    /**
     * Currently chosen return time: onTimeChanged compares each incoming event with it in
     * milliseconds, and onClickSelectDate passes it to the picker as the starting value.
     */
    private Calendar reletReturnCalendar;
    /**
     * 所有优惠券
     */
    private OrderDiscountEntity allDiscountEntities;
    /**
     * Comma-joined item ids of the matched store add-ons, each followed by a comma, so ids 7 and 9
     * give "7,9,". The easy-rent item's id is included even when that item is moved out of the
     * list; the field stays null when no add-on matches.
     */
    private String addition_item_ids;
    /**
     * Recommended insurance rows given to the insurance adapter; their attributes hold the check,
     * quantity and passenger flags that getInsuranceOrder reads back. Replaced only when a
     * non-empty recommendation arrives.
     */
    private List<InsuranceRecommandEntity.ResultEntity.DataEntity> insuranceDatas;
    /**
     * 上传证件
     */
    private final int REQUEST_CODE_UPLOAD_CREDENTIALS = 101;

    /**
     * Intents emitted here go through RxUtils.activityResult and come back as ActivityResult
     * objects to the subscriber set up in init.
     */
    private PublishSubject<Intent> discountSelectedSubject = PublishSubject.create();

    /**
     * A null or empty order id is accepted: init then falls back to the order service's renewal
     * order, or finishes with a toast if there is none.
     */
    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, ReletDetailActivity.class);
        intent.putExtra("ARG_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relet_detail);
        // Binding has to happen before init, which adds decorations to bound lists and whose
        // responses write to bound views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Resolves the order id, requests the order detail and wires the discount-result stream. When
     * neither the extra nor the service provides an order, it shows a toast and finishes before
     * any request is made.
     */
    private void init() {
        orderService = OrderService_.getInstance_(this);
        reletService = ReletService_.getInstance_(this);
        orderId = getIntent().getStringExtra("ARG_ID");
        Order.ResultEntity.OrdersEntity reletOrder = orderService.getReletOrder();
        // Decorations are added once here, so the adapters that are replaced later do not pile up
        // extra dividers.
        insurance_recommand_rv.addItemDecoration(new MyDividerItemDecoration(this));
        additionServicesRv.addItemDecoration(new MyDividerItemDecoration(this));
        if (TextUtils.isEmpty(orderId)) {
            if (reletOrder == null) {
                ToastUtils.showShort("获取订单失败，请稍后再试");
                finish();
                return;
            }
            orderId = reletOrder.getId();
        }

        // The whole screen waits for this response: initOrder fills the views and starts the
        // zipped request for add-ons, insurance and discounts.
        orderService.getOrderDetail(this, orderId)
                .subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        initOrder(orderDetail);

                    }
                });

        // Subscribed once per activity; a result without data is ignored, otherwise
        // ARG_ALL_DISCOUNT_ENTITY replaces allDiscountEntities as a whole and the price is fetched
        // again for the current end_date.
        discountSelectedSubject.compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        Intent data = activityResult.getData();
                        if (data == null) return;
                        allDiscountEntities = (OrderDiscountEntity) data.getSerializableExtra("ARG_ALL_DISCOUNT_ENTITY");
                        getReletPrice(end_date);
                    }
                });
    }

    /**
     * Returns without touching the screen when the result is null, leaving detail unset. Otherwise
     * it stores detail, shows the layout, fills the car and date views, sets a one-day default
     * renewal and requests the extra data for that range.
     */
    public void initOrder(OrderDetail orderDetail) {
        if (orderDetail.getResult() == null) {
            return;
        }
        detail = orderDetail.getResult();
        //设置界面
        parent_layout.setVisibility(View.VISIBLE);

        // When present, the traffic restriction notice goes on its own line after the fixed tips
        // text.
        String text = StringUtils.isBlank(orderDetail.getResult().getTraffic_restriction_notice()) ? "" : "\n" + orderDetail.getResult().getTraffic_restriction_notice();
        reletTipsTv.setText(getResources().getString(R.string.relet_tips) + text);

        OrderDetail.ResultEntity.CarCategoryEntity carCategory = detail.getCar_category();
        OrderDetail.ResultEntity.CarEntity car = detail.getCar();
        // index marks where the plate part begins, so only that tail gets the colour span.
        // Example: category "Compact" and plate "A123" give "Compact/A123" with index 7, so the
        // span covers "/A123". With no category, index stays 0 and the whole text is coloured;
        // with no plate, the span is empty.
        int index = 0;
        text = "";

        if (carCategory != null) {
            xxxName.setText(MessageFormat.format("{0} {1} {2}", StringUtils.trimToEmpty(carCategory.getGear_name()), StringUtils.trimToEmpty(carCategory.getSeat_qty()), StringUtils.trimToEmpty(carCategory.getVehicle_name())));
            if (StringUtils.isNotBlank(carCategory.getPreview_new_image_url())) {
                carImage.setImageURI(carCategory.getPreview_new_image_url());
            }

            text += StringUtils.trimToEmpty(carCategory.getCategory_name());
            index = text.length();
        }

        if (car != null && StringUtils.isNotBlank(car.getCar_no())) {
            text = text + "/" + car.getCar_no();
        }
        Spannable textSpannable = new SpannableString(text);
        textSpannable.setSpan(new ForegroundColorSpan(0xFF969696), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        car_type_name.setText(textSpannable);

        //开始日期
        duration_default = "1天";
        duration.setText(duration_default);
        // The renewal starts at the order's expected return time; begin_date is only assigned here
        // and bounds the picker and the insurance reload.
        begin_date = detail.getExpected_return_at();
        take_day.setText(TimeUtils.getOrderDay(begin_date));
        take_hour.setText(TimeUtils.getOrderHour(begin_date));

        // The default renewal is TimeUtils.addOneDay of begin_date, which matches the hard-set
        // duration text of one day above.
        end_date_default = TimeUtils.addOneDay(begin_date);
        //结束日期
        setEndDate(end_date_default);
        // Built from the same default string so that a picker event repeating the default time is
        // recognised as unchanged in onTimeChanged.
        reletReturnCalendar = TimeUtils.getOrderCalendar(end_date_default);

        //设置数据
        reletService.zipRequest(this, orderId, begin_date, end_date_default, detail.getStore().getId())
                .subscribe(new BaseRx2Observer<ReletDetailZipRequestEntity>(this, true) {
                    @Override
                    public void onNext(ReletDetailZipRequestEntity entity) {
                        // A null combined response leaves add-ons, insurance and discounts hidden,
                        // and no price is requested.
                        if (entity == null) return;
                        // The order matters: add-ons first, so initRecommedInsurance can see
                        // whether additionServicesRv became visible before hiding the shared
                        // header; discounts last, because initDiscount triggers the first
                        // getReletPrice, which by then can read insuranceDatas.
                        initStoreAdditionServices(entity.getStoreAdditionEntity(), entity.getPersonalCenter());
                        initRecommedInsurance(entity.getInsuranceEntity());
                        initDiscount(entity.getReletDiscountEntity());
                    }
                });
    }

    /**
     * 更新门店增值服务
     */
    private void initStoreAdditionServices(StoreAdditionServicesEntity result, PersonalCenter personalCenter) {
        // Nothing is shown when the store list or the order's price_detail is empty; only store
        // items whose item_code equals some price_detail code are kept.
        if (result == null || ListUtils.isEmpty(result.getResult())) return;

        List<OrderDetail.ResultEntity.PriceDetailEntity> priceDetail = detail.getPrice_detail();
        if (ListUtils.isEmpty(priceDetail)) return;
        List<StoreAdditionServicesEntity.ResultEntity> storeAdditionList = new ArrayList<>();
        StoreAdditionServicesEntity.ResultEntity currentEntity;
        OrderDetail.ResultEntity.PriceDetailEntity priceDetailEntity;
        // The nested scan keeps the store order and adds each store item at most once, stopping at
        // its first matching price line; store codes A, B, C against price codes C, A give the
        // list A, C.
        for (StoreAdditionServicesEntity.ResultEntity resultEntity : result.getResult()) {
            for (int i = 0; i < priceDetail.size(); i++) {
                priceDetailEntity = priceDetail.get(i);
                if (org.apache.commons.lang.StringUtils.equals(resultEntity.getItem_code(), priceDetailEntity.getCode())) {
                    storeAdditionList.add(resultEntity);
                    break;
                }
            }
        }
        if (ListUtils.isEmpty(storeAdditionList)) return;

        StringBuilder addition_item_ids_builder = new StringBuilder();
        // An explicit Iterator is used so the easy-rent item can be removed during the walk
        // without a ConcurrentModificationException from the list.
        for (Iterator<StoreAdditionServicesEntity.ResultEntity> iterator = storeAdditionList.iterator(); iterator.hasNext(); ) {
            currentEntity = iterator.next();

            addition_item_ids_builder.append(currentEntity.getItem_id());
            addition_item_ids_builder.append(",");

            // For the CODE_JWY item on an easy-rent order, a user whom the personal center does
            // not mark as a new easy-rent user sees the item's description in the separate
            // easy-rent block instead of as a list row. Its id was already appended above, so it
            // still reaches the discount screen.
            if (CODE_JWY.equals(currentEntity.getItem_code()) && detail.is_easy_rent()) {
                if (!personalCenter.getResult().isIs_new_easy_rent()) {
                    easyRentLl.setVisibility(View.VISIBLE);
                    easyRentNoteTv.setText(currentEntity.getItem_desc());
                    iterator.remove();
                }
            }
        }
        addition_item_ids = addition_item_ids_builder.toString();

        additionServicesRv.setVisibility(View.VISIBLE);
        // Add-on rows share the insurance row layout; initService fills only the add-on parts and
        // sets no check or quantity handlers.
        additionServicesRv.setAdapter(new CommonAdapter<StoreAdditionServicesEntity.ResultEntity>(activity, R.layout.item_addition_service, storeAdditionList) {
            @Override
            protected void convert(ViewHolder holder, final StoreAdditionServicesEntity.ResultEntity entity, int position) {
                initService(holder, entity);
            }
        });

        //分割线
        additional_service_line.setVisibility(View.VISIBLE);
        additional_service_title.setVisibility(View.VISIBLE);
        additional_service_line_2.setVisibility(View.VISIBLE);

    }

    /**
     * Fills one add-on row with the optional mark badge, sub mark, name, summary and per-day
     * price, and makes the summary open a dialog with the item description. Add-on ids are sent to
     * the discount screen through addition_item_ids but are not part of the getReletPrice request.
     */
    private void initService(ViewHolder holder, final StoreAdditionServicesEntity.ResultEntity entity) {
        final TextView name_tv = holder.getView(R.id.name_tv);
        TextView price_per_day_tv = holder.getView(R.id.price_per_day_tv);
        TextView icon_tv = holder.getView(R.id.icon_tv);
        TextView note_tv = holder.getView(R.id.note_tv);
        TextView sub_mark_tv = holder.getView(R.id.sub_mark_tv);

        if (StringUtils.isNotBlank(entity.getMark())) {
            icon_tv.setText(entity.getMark());
            icon_tv.setBackgroundResource(R.drawable.rectangle_fb8800);
            icon_tv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotBlank(entity.getSub_mark())) {
            sub_mark_tv.setText(entity.getSub_mark());
        }

        name_tv.setText(entity.getGood_name());
        note_tv.setText(entity.getSummary());
        note_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ReletDetailActivity.this)
                        .setTitle(entity.getGood_name())
                        .setMessage(entity.getItem_desc())
                        .setPositiveButton("确定", null)
                        .show();
            }
        });

        // NumberUtils.trimNumber formats the price before the per-day unit is appended.
        price_per_day_tv.setText(MessageFormat.format("{0}元/天", NumberUtils.trimNumber(entity.getPrice())));
    }


    /**
     * 保险推荐列表
     */
    private void getRecommedInsurance(String begin, String end) {
        // Refetches recommended insurance for the new renewal range, tagged "relet", after a
        // return-time change; at first load the insurance comes from the zipped request instead.
        // Once the list is rebuilt the price is fetched again.
        orderService.getRecommedInsurance(this, orderId, begin, end, "relet")
                .subscribe(new BaseRx2Observer<InsuranceRecommandEntity>() {
                    @Override
                    public void onNext(InsuranceRecommandEntity entity) {
                        initRecommedInsurance(entity);
                        // end_date is read when the response arrives, so it reflects the latest
                        // setEndDate even if the user picked another date in the meantime.
                        getReletPrice(end_date);
                    }
                });
    }

    /**
     * With no data, the insurance list is hidden, and the header lines and title are hidden only
     * when the add-on list is GONE too, so a header shown for add-ons stays. With data, the header
     * and list are shown and the adapter is rebuilt.
     */
    private void initRecommedInsurance(InsuranceRecommandEntity entity) {
        if (entity.getResult() == null || entity.getResult().getData() == null || ListUtils.isEmpty(entity.getResult().getData())) {
            if (additionServicesRv.getVisibility() == View.GONE) {
                additional_service_line.setVisibility(View.GONE);
                additional_service_title.setVisibility(View.GONE);
                additional_service_line_2.setVisibility(View.GONE);
            }
            insurance_recommand_rv.setVisibility(View.GONE);
            return;
        }
        //分割线
        additional_service_line.setVisibility(View.VISIBLE);
        additional_service_title.setVisibility(View.VISIBLE);
        additional_service_line_2.setVisibility(View.VISIBLE);
        insurance_recommand_rv.setVisibility(View.VISIBLE);

        insuranceDatas = entity.getResult().getData();

        initInsuraceData();
    }

    /**
     * Row callbacks change the attributes of each bound entity, and pricing reads those flags back
     * through insuranceDatas, the list handed to this adapter.
     */
    private void initInsuraceData() {
        insurance_recommand_rv.setAdapter(new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity>(ReletDetailActivity.this, R.layout.item_addition_service, insuranceDatas) {
            @Override
            protected void convert(final ViewHolder holder, final InsuranceRecommandEntity.ResultEntity.DataEntity entity, int position) {
                final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = entity.getAttributes();

                // Each row shows the type name, the price per copy per day and the insured amount;
                // the badge follows attributes.isPicc(), and the quantity and check controls are
                // always shown.
                holder.setText(R.id.name_tv, attributes.getInsurance_type_zh())
                        .setText(R.id.price_per_day_tv, attributes.getPrice_per_day() + "元/份/天")
                        .setText(R.id.note_tv, attributes.getInsured_amount_zh())
                        .setVisible(R.id.icon_tv, attributes.isPicc())
                        .setVisible(R.id.quantity_ll, true)

                        .setVisible(R.id.check_iv, true)
                        .setOnClickListener(R.id.note_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The help dialog lists every guide line from help_info, each
                                // followed by a newline.
                                StringBuilder messageBuilder = new StringBuilder();
                                for (String s : attributes.getHelp_info().getGuide()) {
                                    messageBuilder.append(s);
                                    messageBuilder.append("\n");
                                }
                                new AlertDialog.Builder(ReletDetailActivity.this)
                                        .setTitle(attributes.getInsurance_type_zh())
                                        .setMessage(messageBuilder.toString())
                                        .setPositiveButton("确定", null)
                                        .show();
                            }
                        })
                        .setOnClickListener(R.id.check_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the check flag, swaps the icon and reprices; the passenger
                                // rows are shown only when the item is now checked and has
                                // passenger info with a count other than zero.
                                attributes.setCheck(!attributes.isCheck());
                                holder.setImageResource(R.id.check_iv, attributes.isCheck() ? R.drawable.green_checked : R.drawable.uncheck);
                                //是否显示随车人代驾保险
                                boolean visible = attributes.isCheck() && attributes.getPassenger_eak_info() != null && attributes.getPassenger_eak_info().getPassenger_count() != 0;
                                holder.setVisible(R.id.insurance_passenger_ll, visible);
                                holder.setVisible(R.id.insurance_passenger_line_v, visible);
                                getReletPrice(end_date);
                            }
                        });

                //设置保险数量逻辑
                setInsuranceQuantityLogic(holder, attributes);

                //赋值随车人代驾保险
                initPassengerInsuraceData(holder, attributes);
            }
        });
    }

    /**
     * Without a quantity_limit, the row keeps the layout's default quantity text and the plus and
     * minus buttons get no handlers. Otherwise the shown start value is quantity_min, with 0
     * treated as 1, and the buttons step quantity_purchase by one within that minimum and
     * quantity_max.
     */
    private void setInsuranceQuantityLogic(final ViewHolder holder, final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes) {
        final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity quantity_limit = attributes.getQuantity_limit();
        if (quantity_limit == null) return;
        {
            //设置默认购买数量
            int quantity_min = quantity_limit.getQuantity_min();
            // Example: limits min 0 and max 3 show 1 and allow 1 through 3.
            if (quantity_min == 0) {
                quantity_min = 1;
            }
            holder.setText(R.id.quantity_tv, String.valueOf(quantity_min));

            final int finalQuantity_max = quantity_limit.getQuantity_max();
            //加号
            holder.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With max 3 and quantity_purchase 2, temp is 3, equal to max, so plus gets
                    // its inactive icon, the quantity becomes 3 and the price is fetched. Pressing
                    // again gives temp 4: a toast, quantity_purchase clamped to 3, and no
                    // repricing. Any successful step up re-enables the minus icon.
                    int temp_quantity = attributes.getQuantity_purchase() + 1;
                    if (temp_quantity > finalQuantity_max) {
                        toast("最大购买数量不能高于" + finalQuantity_max + "份");
                        attributes.setQuantity_purchase(finalQuantity_max);
                        return;
                    } else if (temp_quantity == finalQuantity_max) {
                        holder.setImageResource(R.id.add_iv, R.drawable.add_nor);
                    }
                    holder.setImageResource(R.id.reduce_iv, R.drawable.reduce);

                    attributes.setQuantity_purchase(temp_quantity);
                    holder.setText(R.id.quantity_tv, String.valueOf(attributes.getQuantity_purchase()));
                    getReletPrice(end_date);
                    setInsuranceNote(holder, attributes);
                }
            });

            //减号
            final int finalQuantity_min = quantity_min;
            holder.setOnClickListener(R.id.reduce_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the plus handler: with min 1 and quantity_purchase 2, temp 1
                    // equals min, so minus gets its inactive icon and the quantity becomes 1.
                    // Pressing again gives temp 0: a toast, a clamp to 1, and no repricing.
                    int temp_quantity = attributes.getQuantity_purchase() - 1;
                    if (temp_quantity < finalQuantity_min) {
                        toast("最小购买数量不能低于" + finalQuantity_min + "份");
                        attributes.setQuantity_purchase(finalQuantity_min);
                        return;
                    } else if (temp_quantity == finalQuantity_min) {
                        holder.setImageResource(R.id.reduce_iv, R.drawable.reduce_nor);
                    }
                    holder.setImageResource(R.id.add_iv, R.drawable.add);

                    attributes.setQuantity_purchase(temp_quantity);
                    holder.setText(R.id.quantity_tv, String.valueOf(attributes.getQuantity_purchase()));
                    getReletPrice(end_date);
                    setInsuranceNote(holder, attributes);
                }
            });
        }

    }

    /**
     * 设置保险描述
     */
    private void setInsuranceNote(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes) {
        // Rebuilds the note from the insured_info entries joined by "+", multiplying countable
        // values by quantity_purchase: entries (A, 100, x, countable) and (B, 5, y, not countable)
        // at quantity 3 give "A300x+B5y". With no entries the note keeps its current text.
        List<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> insured_info = attributes.getInsured_info();
        if (ListUtils.isEmpty(insured_info)) return;
        StringBuilder note_builder = new StringBuilder();
        InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity insuredInfoEntity;
        for (int index = 0; index < insured_info.size(); index++) {
            insuredInfoEntity = insured_info.get(index);
            note_builder.append(insuredInfoEntity.getName());
            note_builder.append(insuredInfoEntity.isCountable() ? (insuredInfoEntity.getValue() * attributes.getQuantity_purchase()) : insuredInfoEntity.getValue());
            note_builder.append(insuredInfoEntity.getUnit());
            if (index != (insured_info.size() - 1)) {
                note_builder.append("+");
            }
        }
        holder.setText(R.id.note_tv, note_builder.toString());
    }

    /**
     * Runs on every bind of a row whose passenger info has a nonzero count: it sets
     * with_passengers to true and shows the passenger row. Its checkbox then toggles the flag,
     * swaps the icon and reprices, and getInsuranceOrder turns the flag into the "with_passengers"
     * mode.
     */
    private void initPassengerInsuraceData(final ViewHolder holder, final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes) {
        InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.PassengerEakInfoEntity passengerEakInfo = attributes.getPassenger_eak_info();
        // 保险数据为空 或者count为0时 都不显示勾选
        if (passengerEakInfo == null || passengerEakInfo.getPassenger_count() == 0) return;

        // 默认勾选上随车人代驾
        attributes.setWith_passengers(true);

        holder.setVisible(R.id.insurance_passenger_ll, true)
                .setVisible(R.id.insurance_passenger_line_v, true)
                .setText(R.id.insurance_passenger_name_tv, passengerEakInfo.getName() + "(" + passengerEakInfo.getPassenger_count() + "人)")
                .setText(R.id.insurance_passenger_price_tv, "￥" + passengerEakInfo.getAmount())
                .setOnClickListener(R.id.insurance_passenger_check_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attributes.setWith_passengers(!attributes.isWith_passengers());
                        holder.setImageResource(R.id.insurance_passenger_check_iv, attributes.isWith_passengers() ? R.drawable.green_checked : R.drawable.uncheck);
                        getReletPrice(end_date);
                    }
                });
    }

    //设置还车日期
    private void setEndDate(String endDate) {
        // Besides getReletPrice, this is the only place that writes end_date; it also refreshes
        // the return day and hour views from it.
        end_date = endDate;
        return_day.setText(TimeUtils.getOrderDay(end_date));
        return_hour.setText(TimeUtils.getOrderHour(end_date));
    }

    private void getReletDiscount(String end_date) {
        // The response goes to initDiscount, which replaces allDiscountEntities, preselects the
        // first entry and reprices for the new date.
        reletService.getReletDiscount(this, detail.getId(), end_date, null)
                .subscribe(new BaseRx2Observer<OrderDiscountEntity>(this, true) {
                    @Override
                    public void onNext(OrderDiscountEntity orderDiscountEntities) {
                        initDiscount(orderDiscountEntities);
                    }
                });
    }

    //获取续租费用
    private void getReletPrice(final String end_date) {
        // The parameter shadows the field, so the assignment goes through this. Every caller here
        // passes the field itself, so the value stays the same.
        this.end_date = end_date;
        JSONArray insurace_order = getInsuranceOrder();
        String insurace_order_toString = null;
        // No insurance rows send null; rows with none checked send an empty array "[]".
        if (insurace_order != null) {
            insurace_order_toString = insurace_order.toString();
        }
        reletService.getReletPrice(this, detail.getId(), end_date, ReletService.getPromotionCodes(allDiscountEntities), insurace_order_toString)
                .subscribe(new BaseRx2Observer<ReletPrice>(this, true) {
                    @Override
                    public void onNext(ReletPrice reletPrice) {
                        // A response without a result or with a blank total leaves the previous
                        // price, discount text and submit button as they were; the submit button
                        // first appears with a valid price.
                        if (reletPrice.getResult() == null) return;
                        if (StringUtils.isBlank(reletPrice.getResult().getTotal())) return;

                        totalPrice_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(reletPrice.getResult().getTotal())));
                        totalPrice_ll.setVisibility(View.VISIBLE);
                        submit.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the space of the discount text when
                        // there is no discount.
                        if (StringUtils.isBlank(reletPrice.getResult().getRelet_discount())) {
                            tvReletDiscount.setVisibility(View.INVISIBLE);
                        } else {
                            tvReletDiscount.setVisibility(View.VISIBLE);
                            tvReletDiscount.setText(String.format("优惠%s元", "" + reletPrice.getResult().getRelet_discount()));
                        }

                        // The selected count comes from ReletService.getPromotionCodeSize over the
                        // current allDiscountEntities.
                        tvReletDiscountSelectLenght.setText("已选" + ReletService.getPromotionCodeSize(allDiscountEntities) + "项");
                    }
                });
    }

    /**
     * Returns null when insuranceDatas is null or empty; otherwise one object per checked row. A
     * checked row with id 5, quantity 2 and passengers on gives
     * {"id":"5","quantity":"2","mode":"with_passengers"}. Unchecked rows are skipped, so the array
     * can be empty.
     */
    private JSONArray getInsuranceOrder() {
        if (ListUtils.isNotEmpty(insuranceDatas)) {
            JSONArray insurance_order = new JSONArray();
            for (InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity : insuranceDatas) {
                InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributesEntity = dataEntity.getAttributes();
                if (attributesEntity.isCheck()) {
                    int quantity_purchase = attributesEntity.getQuantity_purchase();
                    String id = dataEntity.getId();
                    JSONObject jsonObject = new JSONObject();
                    // A failure while building one entry is printed, and that entry is left out
                    // while the others are still added.
                    try {
                        jsonObject.put("id", id);
                        jsonObject.put("quantity", String.valueOf(quantity_purchase));
                        // mode is an empty string rather than missing when passengers are off.
                        jsonObject.put("mode", attributesEntity.isWith_passengers() ? "with_passengers" : "");
                        insurance_order.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return insurance_order;
        }
        return null;
    }

    /**
     * Stores the discount list. When it is null or empty, the discount row and line are hidden;
     * otherwise the first entry is marked selected before the price is fetched. Both branches
     * reprice with the current end_date.
     */
    private void initDiscount(OrderDiscountEntity orderDiscountEntities) {
        allDiscountEntities = orderDiscountEntities;

        if (allDiscountEntities == null || ListUtils.isEmpty(allDiscountEntities.getResult())) {
            discount_ll.setVisibility(View.GONE);
            discount_line.setVisibility(View.GONE);
            getReletPrice(end_date);
            return;
        }
        // Only the first entry is set here; any other selected flags stay as they came from the
        // server.
        allDiscountEntities.getResult().get(0).setSelected(true);
        getReletPrice(end_date);
        discount_ll.setVisibility(View.VISIBLE);
        discount_line.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus handler for the picker's return-time event, run on the main thread. An event whose
     * return time equals reletReturnCalendar in milliseconds is ignored, so an unchanged pick
     * sends no requests. Otherwise duration becomes the trimmed lease plus 天 (lease "3" shows 3天),
     * and the new time is formatted with TimeUtils.dfYearMonthDayHourMinute into end_date_default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(SelectDateTimeActivity.ReletPostEvent reletPostEvent) {
        if (reletPostEvent == null) return;
        if (reletPostEvent.getReturnTime().getTimeInMillis() == reletReturnCalendar.getTimeInMillis()) {
            return;
        }

        duration_default = StringUtils.trimToEmpty(reletPostEvent.getLease()) + "天";
        duration.setText(duration_default);
        reletReturnCalendar = reletPostEvent.getReturnTime();
        end_date_default = TimeUtils.dfYearMonthDayHourMinute.format(reletReturnCalendar.getTime());
        setEndDate(end_date_default);
        // A new return time reloads the discounts, which also reprices. Insurance is reloaded
        // separately for the new period, and the adapter gets a new list with nothing checked,
        // which is then priced again.
        getReletDiscount(end_date_default);
        getRecommedInsurance(begin_date, end_date_default);
    }

    public void onClickSelectDate(View view) {
        // The picker is bounded by begin_date, the store's opening and closing hours and the
        // order's max_relet_at. It is started without a request code, so the chosen time comes
        // back as the event handled by onTimeChanged.
        Intent intent = SelectDateTimeActivity.getIntent(this,
                TimeUtils.getOrderCalendar(begin_date),
                reletReturnCalendar,
                TimeUtils.hhmmToHour(detail.getStore().getOpen_time()),
                TimeUtils.hhmmToHour(detail.getStore().getClose_time()),
                detail.getMax_relet_at(),
                detail.getStore().getId(),
                detail.getId());
        // Scene transitions exist from Lollipop on, where the duration view is the shared element
        // named by R.string.sharedElement1; older versions start the picker plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, duration, getString(R.string.sharedElement1));
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    public void onClickDiscount(View view) {
        // Gives the discount screen the current end date, the checked-insurance JSON (null when
        // there are no insurance rows), the add-on ids and the current discount list, so its
        // options match what is being priced.
        JSONArray insurance_order = getInsuranceOrder();
        String insurance_order_toString = insurance_order == null ? null : insurance_order.toString();
        discountSelectedSubject.onNext(OrderDiscountActivity.getIntent(this, orderId, end_date, insurance_order_toString, addition_item_ids, allDiscountEntities));
    }

    public void onClickSubmit(View view) {
        // Submission always starts with the certificate check; submit only runs when neither
        // certificate is reported outdated.
        checkCertificates();
    }


    /**
     * 续租
     */
    private void submit() {
        // Without a checked insurance entry, renewal goes straight to relet with null. Otherwise
        // the array is wrapped as {"insurance_order":[...]} and the user must confirm first. A
        // JSON failure renews without insurance.
        try {
            JSONArray insurace_order = getInsuranceOrder();
            if (insurace_order == null || insurace_order.length() == 0) {
                relet(null);
            } else {
                JSONObject resultObject = new JSONObject();
                resultObject.put("insurance_order", insurace_order);
                showDialog(resultObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            relet(null);
        }

    }

    /**
     * 检查证件
     */
    private void checkCertificates() {
        // Checks certificates against the current end_date. An outdated ID card is reported first
        // and stops the flow, so the licence is only checked when the ID is valid. Only the ID
        // re-upload path comes back to submission, through onActivityResult.
        IdentityService_.getInstance_(this)
                .checkCertificates(this, end_date)
                .subscribe(new BaseRx2Observer<CheckCertificatesEntity>(this, true) {
                    @Override
                    public void onNext(CheckCertificatesEntity checkCertificatesEntity) {
                        //身份证过期
                        if (checkCertificatesEntity.getResult().isIs_id_number_outdated()) {
                            new DialogUtils.Builder(ReletDetailActivity.this)
                                    .setTitle("证件过期提醒")
                                    .setMessage(getResources().getString(R.string.id_number_outdated_messages))
                                    .setNegativeButton("暂不续租", null)
                                    .setPositiveButton("重新上传", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String[] permissions = {Manifest.permission.CAMERA};
                                            // Missing camera permission opens the permission
                                            // screen with request code 14; onActivityResult opens
                                            // the ID upload screen when that code returns with
                                            // result code 0.
                                            if (PermissionsChecker_.getInstance_(ReletDetailActivity.this).lacksPermissions(permissions)) {
                                                PermissionsActivity.startActivityForResult(ReletDetailActivity.this.activity, 14, "[相机]", permissions);
                                                return;
                                            }

                                            Intent intent = new Intent(ReletDetailActivity.this, RealNameAuthUploadCredentialsActivity.class);
                                            // Started for a result so that a successful upload
                                            // (RESULT_OK) can restart the submit flow.
                                            startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
                                        }
                                    })
                                    .show();
                            return;
                        }

                        //驾驶证过期
                        if (checkCertificatesEntity.getResult().isIs_driver_license_outdated()) {
                            new DialogUtils.Builder(ReletDetailActivity.this)
                                    .setTitle("证件过期提醒")
                                    .setMessage(getResources().getString(R.string.driver_license_outdated_messages))
                                    .setNegativeButton("暂不续租", null)
                                    .setPositiveButton("重新上传", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String[] permissions = {Manifest.permission.CAMERA};
                                            // Same as the ID case, with request code 15 leading to
                                            // the licence screen in onActivityResult.
                                            if (PermissionsChecker_.getInstance_(ReletDetailActivity.this).lacksPermissions(permissions)) {
                                                PermissionsActivity.startActivityForResult(ReletDetailActivity.this.activity, 15, "[相机]", permissions);
                                                return;
                                            }

                                            Intent intent = new Intent(ReletDetailActivity.this, IdentityMainActivity.class);
                                            // onlyLicenseAuth is passed so the identity screen is
                                            // opened for the licence; it is started without a
                                            // request code, so returning from it does not
                                            // resubmit.
                                            intent.putExtra("onlyLicenseAuth", true);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                            return;
                        }

                        submit();
                    }
                });
    }


    /**
     * 续租
     */
    private void relet(String insurace_order) {
        // Sends the renewal with the current end date, the promotion codes and the wrapped
        // insurance JSON or null. A null result shows the generic request error, a true
        // relet_status opens PayActivity for this order, and otherwise a toast shows the server
        // message or a default text.
        reletService.relet(this, detail.getId(), end_date, ReletService.getPromotionCodes(allDiscountEntities), insurace_order)
                .subscribe(new BaseRx2Observer<Relet>(this, true) {
                    @Override
                    public void onNext(Relet relet) {
                        if (relet.getResult() == null) {
                            ToastUtils.showShort(R.string.comRequestError);
                            return;
                        }
                        if (relet.getResult().isRelet_status()) {
                            PayActivity.startActivity(activity, detail.getId(), 4);
                        } else {
                            ToastUtils.showShort(StringUtils.isBlankShowSecond(relet.getResult().getMessage(), "请求失败，请稍后再试"));
                        }
                    }
                });
    }

    private void showDialog(final String insurace_order) {
        // Only the positive button renews, passing the prepared insurance JSON unchanged; the
        // negative button just closes the dialog.
        new DialogUtils.Builder(this)
                .setTitle("续租确认")
                .setMessage("因您选择了意外险服务，续租一旦提交成功，意外险服务将直接为您生成保单至续租还车时间，提交成功即无法更改，请您确认。")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relet(insurace_order);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes 14 and 15 come from the camera permission screen started in the certificate
        // dialogs; with result code 0 they go on to the ID upload or licence screen. A RESULT_OK
        // from the ID upload reruns the whole flow from the certificate check, and onClickSubmit
        // ignores its null view.
        super.onActivityResult(requestCode, resultCode, data);
        //相机权限提示
        if (resultCode == 0 && requestCode == 14) {
            Intent intent = new Intent(this, RealNameAuthUploadCredentialsActivity.class);
            startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
        }
        //相机权限提示
        if (resultCode == 0 && requestCode == 15) {
            Intent intent = new Intent(this, IdentityMainActivity.class);
            intent.putExtra("onlyLicenseAuth", true);
            startActivity(intent);
        }

        if (requestCode == REQUEST_CODE_UPLOAD_CREDENTIALS && resultCode == Activity.RESULT_OK) {
            onClickSubmit(null);
        }
    }
}
