/*
 * Drives an order confirmation screen: it shows the car, times and stores passed in the launching
 * intent, loads what is needed to price the order, and submits it. Loading is a chain: traffic
 * restrictions and member info start together; member info starts one zipped request for lease
 * goods, additions, insurance and base data, which starts the discount list, which starts the
 * first price. Ticked additions, insurance choices, discount selections and the auth type live in
 * fields and model flags that each price request, discount check and the final order reread.
 * Submitting passes rules, traffic, certificate, real-name and optional fund-freeze steps before
 * creating the order and opening payment.
 */
package com.sollera.android.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sollera.android.Cache;
import com.sollera.android.Cache_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthUploadCredentialsActivity;
import com.sollera.android.activity.renting.OrderDetailActivity_;
import com.sollera.android.activity.store.CarDetailActivity;
import com.sollera.android.adapter.order.OrderConfirmAdditionServicesAdapter;
import com.sollera.android.adapter.renting.CouponAdapter;
import com.sollera.android.databinding.ActivityOrderConfirmBinding;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.AlipayAuthEntity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.CheckCertificatesEntity;
import com.sollera.android.model.ComputeOrderParams;
import com.sollera.android.model.ComputePrice;
import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.LeaseGoodsEntity;
import com.sollera.android.model.OrderConfirmZipRequestEntity;
import com.sollera.android.model.OrderCreateEntity;
import com.sollera.android.model.OrderCreateRequestEntity;
import com.sollera.android.model.OrderDiscountEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.model.TrafficRestrictionEntity;
import com.sollera.android.model.UpgradeNewEasyRentEntity;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.ComputePriceService_;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.service.OrderConfirmService;
import com.sollera.android.service.OrderConfirmService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.ReletService;
import com.sollera.android.service.ReletService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.UiUtils;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.sollera.android.widget.RealNameQuickDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from two bindings of the same content view: ButterKnife fields for most widgets and
 * the data-binding object for a few lists. The public onClick methods that take a View are not
 * called from within this class, except onClickCreateOrder, which onActivityResult calls with
 * null.
 */
public class OrderConfirmActivity extends BaseActivity {
    /**
     * Used only for promotionRv, couponRv and moreDiscountTv; it must be set by setContentView
     * before ButterKnife binds the other fields against the same hierarchy.
     */
    private ActivityOrderConfirmBinding binding;

    @BindView(R.id.car_image_sdr)
    SimpleDraweeView carImageSdr;
    @BindView(R.id.category_name_tv)
    TextView categoryNameTv;
    @BindView(R.id.car_tag_rv)
    RecyclerView carTagRv;
    @BindView(R.id.car_desc_tv)
    TextView carDescTv;
    @BindView(R.id.take_at_tv)
    TextView takeAtTv;
    @BindView(R.id.return_at_tv)
    TextView returnAtTv;
    @BindView(R.id.take_store_tv)
    TextView takeStoreTv;
    @BindView(R.id.return_store_tv)
    TextView returnStoreTv;
    @BindView(R.id.traffic_restriction_tv)
    TextView trafficRestrictionTv;

    @BindView(R.id.easy_rent_title)
    TextView easyRentTitle;
    @BindView(R.id.easy_rent_content)
    TextView easyRentContent;
    @BindView(R.id.line_v)
    View lineV;

    @BindView(R.id.select_pre_auth_cl)
    View selectPreAuthCl;
    @BindView(R.id.auth_name_tv)
    TextView authNameTv;
    @BindView(R.id.auth_desc_tv)
    TextView authDescTv;
    @BindView(R.id.auth_operation_tv)
    TextView authOperationTv;
    /**
     * Tapping opens the price breakdown; the listener is attached in initOrderBaseData and does
     * nothing until a price has arrived.
     */
    @BindView(R.id.price_detail_tv)
    View price_detail_tv;

    @BindView(R.id.addition_services_rv)
    RecyclerView additionServicesRv;
    @BindView(R.id.insurance_recommand_rv)
    RecyclerView insuranceRecommandRv;
    @BindView(R.id.rules_ll)
    LinearLayout rulesLl;
    @BindView(R.id.order_rules_tv)
    TextView orderRulesTv;
    @BindView(R.id.insurance_rules_tv)
    TextView insuranceRulesTv;
    @BindView(R.id.check_rules_iv)
    ImageView checkRulesIv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.create_order_btn)
    Button createOrderBtn;
    @BindView(R.id.discount_ll)
    LinearLayout discountLl;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    @BindView(R.id.discount_selected_size_tv)
    TextView discountSelectedSizeTv;
    @BindView(R.id.orderRemarkTv)
    TextView orderRemarkTv;


    /**
     * Both stores and the car type come from intent extras and are dereferenced without null
     * checks throughout, so the launcher must supply all three through IntentBuilder.
     */
    private Store take_store;
    private Store return_store;
    private CarTypeEntity car_type;
    /**
     * Times are kept as the strings received, shown as they are and passed unchanged to every
     * request.
     */
    private String take_at;
    private String return_at;
    /**
     * Non-blank means the easy-rent channel; it is sent with the zipped, discount, price and order
     * requests and cleared to null by onEasyRentNewUpgrade.
     */
    private String order_channel_id;
    private boolean isEasyRentChannel;
    /**
     * Sent with each price request. It stays false until setDefaultDiscount first runs in a
     * successful price callback, so only requests made before that carry false.
     */
    private boolean promotion_non_recommend;
    /**
     * Whether the coupon list is expanded past three rows; flipped by onClickDiscount and read by
     * setCouponData.
     */
    private boolean showAllCoupon;
    /**
     * Available non-promotion discounts from the latest comparison reply, rebuilt as a new list on
     * each getSelectableDiscount reply.
     */
    private List<OrderDiscountEntity.ResultEntity> couponResultEntities;

    /**
     * Null until the zipped reply has insurance data. The adapter edits each item's check flag and
     * quantity in place, and OrderConfirmService.getInsuranceOrder turns the list into the
     * insurance part of every price request and of the order.
     */
    private List<InsuranceRecommandEntity.ResultEntity.DataEntity> insuranceDatas;
    /**
     * Holds the codes of additions that may not be unticked, checked by mustPurchasedInLeaseGoods.
     */
    private LeaseGoodsEntity leaseGoodsEntity;
    /**
     * Selected flags here are what ReletService.getPromotionIds and getPromotionCodeSize read for
     * every request. Replaced by initDiscount and by results arriving through
     * discountSelectedSubject; entries are toggled in place elsewhere.
     */
    private OrderDiscountEntity allDiscountEntities;
    /**
     * Null until the restriction reply; a non-empty list shows the notice and adds a confirmation
     * dialog before submission.
     */
    private List<TrafficRestrictionEntity.ResultEntity> trafficRestrictionEntity;


    /**
     * Free-text remark returned by OrderRemarkActivity and sent as user_remark; null until edited.
     */
    private String orderRemark;

    /**
     * Request codes for startActivityForResult. The camera-permission requests use the literal
     * codes 14 and 15, so any new code must avoid those as well.
     */
    private final int ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH = 1;
    private final int ACTIVITY_REQUEST_CODE_ORDER_REMARK = 3;
    private final int REQUEST_CODE_UPLOAD_CREDENTIALS = 101;

    /**
     * Starts as TEMPORARY and is replaced by the easy-rent channel, a gee_card membership,
     * initAuthType after the first price, or the choice returned from
     * SelectPreAuthorizationActivity. Its authType key goes into price requests and the order.
     */
    private SelectPreAuthorizationActivity.AuthType authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_TEMPORARY;
    private BaseData.ResultEntity baseDataEntityResult;
    /**
     * Latest price reply; null until the first success. Pre-auth selection, price details and the
     * rules dialog read it, and setPreAuthData needs it non-null.
     */
    private ComputePriceResult computePriceResult;
    /**
     * Groups of additions from the zipped reply. The lists are changed in place: the easy-rent
     * item may be removed, and ticks are stored as is_default_option, which getAdditionServiceIds
     * reads.
     */
    private List<StoreAdditionServicesGroupEntity.ResultEntity> additionServices;
    private OrderConfirmAdditionServicesAdapter additionServicesAdapter;

    /**
     * Each emission goes through RxUtils.activityResult; the resulting ActivityResult carries back
     * the full discount list under ARG_ALL_DISCOUNT_ENTITY, handled in init.
     */
    private PublishSubject<Intent> discountSelectedSubject = PublishSubject.create();
    /**
     * The discount the user just toggled, kept so a failed price request can undo the toggle; each
     * price reply, success or failure, clears it.
     */
    private OrderDiscountEntity.ResultEntity currentDiscountItem;
    /**
     * 授权方式是否已初始化，未初始化时在询价回调之后初始化
     */
    private boolean isInitAuth = false;
    /**
     * Item id of the code-400013 addition hidden from the list in the easy-rent channel; appended
     * to every addition id string while set.
     */
    private String jwy_item_id_in_easy_rent_order;
    private boolean showEasyRentUpgradeTipsFirst = false;

    /**
     * The data-binding content view must exist before ButterKnife binds fields, and both must be
     * bound before init touches any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_confirm);

        ButterKnife.bind(this);

        init();
    }

    /**
     * initVariable must run before initOrderBaseData, which reads the extras it stores. The
     * subject subscription is in place before getData starts the request chain.
     */
    private void init() {
        initToolbar();
        initVariable();
        initOrderBaseData();

        discountSelectedSubject
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult result) {
                        Intent data = result.getData();
                        // A null Intent means nothing came back, so the current selections and
                        // prices stay.
                        if (data == null) return;
                        allDiscountEntities = (OrderDiscountEntity) data.getSerializableExtra("ARG_ALL_DISCOUNT_ENTITY");
                        // When the returned selection needs the 400013 addition, it is ticked
                        // first so the comparison and price requests below already include its id.
                        if (allDiscountEntities.isNeed_to_purchase_jwy()) {
                            buyJwy();
                        }
                        getSelectableDiscount();
                        getOrderPriceData();
                    }
                });
        getData();
    }

    /**
     * A blank channel id counts as no channel: null, "" and "  " all give isEasyRentChannel false.
     */
    private void initVariable() {
        Intent intent = getIntent();
        take_store = (Store) intent.getSerializableExtra(IntentBuilder.ARG_TAKE_STORE);
        return_store = (Store) intent.getSerializableExtra(IntentBuilder.ARG_RETURN_STORE);
        car_type = (CarTypeEntity) intent.getSerializableExtra(IntentBuilder.ARG_CAR_TYPE);
        take_at = intent.getStringExtra(IntentBuilder.ARG_TAKE_TIME);
        return_at = intent.getStringExtra(IntentBuilder.ARG_RETURN_TIME);
        order_channel_id = intent.getStringExtra(IntentBuilder.ARG_ORDER_CHANNEL_ID);
        isEasyRentChannel = StringUtils.isNotBlank(order_channel_id);
    }

    private void initOrderBaseData() {
        carImageSdr.setImageURI(car_type.getPreview_new_image_url());
        carImageSdr.setOnClickListener(v -> {
            CarDetailActivity.startActivity(activity, car_type.getId(), take_store.getId());
        });
        categoryNameTv.setText(car_type.getCategory_name());
        UiUtils.initCarTagRecyclerView(activity, carTagRv, car_type.getVehicle_tag_values());
        // Builds one line such as "1.6L 自动/5座 Sedan" from displacement "1.6L", gear "自动", seat
        // count 5 and vehicle name "Sedan".
        carDescTv.setText(car_type.getDisplacement() +
                " " + car_type.getGear_name() +
                "/" + car_type.getSeat_qty() + "座 " +
                car_type.getVehicle_name());
        takeAtTv.setText(take_at);
        returnAtTv.setText(return_at);
        takeStoreTv.setText(take_store.getName());
        returnStoreTv.setText(return_store.getName());

        // The easy-rent channel has no selectable pre-auth: the selector is hidden and isInitAuth
        // is set so the price callback never replaces EASY_RENT with a default.
        if (isEasyRentChannel) {
            selectPreAuthCl.setVisibility(View.GONE);
            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_EASY_RENT;
            isInitAuth = true;
        }
        price_detail_tv.setOnClickListener(v -> {
            onClickPriceDetail();
        });
    }

    /**
     * Both requests start at once; the traffic reply only affects the notice and the submit flow,
     * while member info leads to every other load.
     */
    private void getData() {
        getTrafficRestrictionData();
        getPersonalInfo();
    }

    /**
     * Fetches the member profile to learn whether the user holds a gee_card membership, then
     * continues the load chain.
     */
    private void getPersonalInfo() {
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personal) {
                        // Called first and again from onError, so the rest of the page loads
                        // whether or not the profile arrives or has memberships.
                        getOthersRequest();
                        PersonalCenter.ResultEntity resultEntity = personal.getResult();
                        if (resultEntity == null) {
                            return;
                        }
                        PersonalCenter.ResultEntity.MembershipsEntity memberships = resultEntity.getMemberships();
                        if (memberships == null) {
                            return;
                        }

                        // gee_card members need no pre-auth: the selector is hidden, auth is NON,
                        // and isInitAuth stops initAuthType from overriding it later.
                        if (memberships.isGee_card()) {
                            selectPreAuthCl.setVisibility(View.GONE);
                            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_NON;
                            isInitAuth = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getOthersRequest();
                    }
                });
    }


    private void getTrafficRestrictionData() {
        OrderConfirmService_.getInstance_(this)
                .getTrafficRestriction(this, take_store.getId(), return_store.getId(), car_type.getId(), take_at, return_at)
                .subscribe(new BaseRx2Observer<TrafficRestrictionEntity>() {
                    @Override
                    public void onNext(TrafficRestrictionEntity trafficRestrictionEntity) {
                        // The result is stored even when empty; onClickCreateOrder and
                        // onClickTrafficRestriction read this field, and only a non-empty list
                        // makes the notice visible.
                        OrderConfirmActivity.this.trafficRestrictionEntity = trafficRestrictionEntity.getResult();
                        if (ListUtils.isEmpty(OrderConfirmActivity.this.trafficRestrictionEntity)) {
                            return;
                        }
                        trafficRestrictionTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Also rerun by onEasyRentNewUpgrade with the cleared channel id, which reloads additions and
     * discounts for the normal channel.
     */
    private void getOthersRequest() {
        OrderConfirmService_.getInstance_(this)
                .zipAllRequest(this, take_store.getId(), car_type.getId(), take_at, return_at, order_channel_id)
                .subscribe(new BaseRx2Observer<OrderConfirmZipRequestEntity>(this, true) {
                    @Override
                    public void onNext(OrderConfirmZipRequestEntity entity) {
                        lineV.setVisibility(View.VISIBLE);

                        leaseGoodsEntity = entity.getLeaseGoodsEntity();
                        // Additions are set up before the discount request because
                        // getAdditionServiceIds reads them, and insurance before initRules because
                        // initRules shows the insurance rule only when insuranceDatas is
                        // non-empty.
                        initAdditionService(entity.getAdditionServicesEntity());
                        initInsuranceData(entity.getInsuranceEntity());
                        initRules(entity.getBaseDataEntity());
                        initStoreType(entity.getBaseDataEntity());

                        // The discount list depends on the ticked additions, and the first price
                        // request waits for it so it can read the selected discounts.
                        OrderConfirmService_.getInstance_(activity)
                                .getOrderDiscount(activity, take_store.getId(), car_type.getId(), take_at, return_at, order_channel_id, getAdditionServiceIds())
                                .subscribe(new BaseRx2Observer<OrderDiscountEntity>(activity, true) {
                                    @Override
                                    public void onNext(OrderDiscountEntity discountEntity) {
                                        initDiscount(discountEntity);
                                        getOrderPriceData();
                                    }
                                });
                    }
                });
    }

    /**
     * Labels stores by type only when base data enables it and at least one of the two is "加盟店";
     * then both get a suffix, the other one "直营店". A "加盟店" take store and any other return store
     * show "A | 加盟店" and "B | 直营店"; two stores of another type keep their plain names.
     */
    private void initStoreType(BaseData baseData) {
        BaseData.ResultEntity resultEntity = baseData.getResult();
        if (resultEntity == null) return;
        if (!resultEntity.is_show_store_type_when_jmd()) return;
        if (com.sollera.android.utils.StringUtils.equalsOne("加盟店", take_store.getStore_type(), return_store.getStore_type())) {
            if ("加盟店".equals(take_store.getStore_type())) {
                takeStoreTv.setText(MessageFormat.format("{0} | {1}", take_store.getName(), "加盟店"));
            } else {
                takeStoreTv.setText(MessageFormat.format("{0} | {1}", take_store.getName(), "直营店"));
            }
            if ("加盟店".equals(return_store.getStore_type())) {
                returnStoreTv.setText(MessageFormat.format("{0} | {1}", return_store.getName(), "加盟店"));
            } else {
                returnStoreTv.setText(MessageFormat.format("{0} | {1}", return_store.getName(), "直营店"));
            }
        }
    }

    /**
     * Picks the default auth type from the first price reply. With no auth menu the selector is
     * hidden and the type stays NON; otherwise the selector shows and AUTH_TYPE_ZMXY is chosen
     * only if its entry exists and is available, else NON.
     */
    private void initAuthType(ComputePriceResult priceResult) {
        LinkedHashMap<String, ComputePriceResult.AvailableAuthTypes> menu = priceResult.getAvailable_auth_types();

        authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_NON;

        if (menu == null) {
            selectPreAuthCl.setVisibility(View.GONE);
        } else {
            selectPreAuthCl.setVisibility(View.VISIBLE);
            // 芝麻信用可用时优先使用
            ComputePriceResult.AvailableAuthTypes zhima = menu.get(SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY.authType);
            if (zhima != null && zhima.isAvailable()) {
                authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY;
            }
        }
    }

    /**
     * Restyles the auth row and submit button for the current authType: AUTH_TYPE_ZMXY gets the
     * blue style, icon and "免押预定", every other type the dark default and "提交订单".
     * computePriceResult must be non-null; both callers run only after a price reply.
     */
    private void setPreAuthData() {
        authNameTv.setText(authType.authName);
        @ColorInt int btnColor = 0xFF2C2F32;
        @ColorInt int textColor = 0xFF000000;
        String btnText = "提交订单";
        int drawableLeft = 0;
        if (authType == SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY) {

            drawableLeft = R.drawable.zhima_icon_for_order_detail;
            btnColor = 0xFF00A0E9;
            textColor = 0xFF00A0E9;
            btnText = "免押预定";
        }
        authNameTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        authNameTv.setTextColor(textColor);
        createOrderBtn.setBackgroundColor(btnColor);
        createOrderBtn.setText(btnText);

        // The description comes from the menu entry keyed by authType.authType; a missing menu or
        // entry hides it and offers "请选择" instead of "修改".
        ComputePriceResult.AvailableAuthTypes availableAuthType = computePriceResult.getAvailable_auth_types() == null ? null :
                computePriceResult.getAvailable_auth_types().get(authType.authType);

        if (availableAuthType == null) {
            authDescTv.setVisibility(View.GONE);
            authOperationTv.setText("请选择");
        } else {
            authDescTv.setVisibility(View.VISIBLE);
            authDescTv.setText(availableAuthType.getDesc());
            authOperationTv.setText("修改");
        }
    }

    /**
     * Stores the addition groups, hides the code-400013 item in the easy-rent channel, and builds
     * the list adapter. A null entity or empty list returns before the adapter is created, leaving
     * additionServicesAdapter null.
     */
    private void initAdditionService(StoreAdditionServicesGroupEntity entity) {
        if (entity == null) return;
        additionServices = entity.getResult();
        if (ListUtils.isEmpty(additionServices)) return;

        if (isEasyRentChannel) {
            List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> listAdd;
            // In the easy-rent channel the first addition with item code 400013 is taken out of
            // the list shown to the user. Only that item is removed, and its group is dropped only
            // when it is left empty. Its item id is kept in jwy_item_id_in_easy_rent_order,
            // and getAdditionServiceIds appends it to every request, so it is always sent and can
            // never be unticked.
            Iterator<StoreAdditionServicesGroupEntity.ResultEntity> groupIt = additionServices.iterator();
            groups:
            while (groupIt.hasNext()) {
                listAdd = groupIt.next().getAdditions();

                if (ListUtils.isEmpty(listAdd)) continue;

                Iterator<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> it = listAdd.iterator();
                while (it.hasNext()) {
                    final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity item = it.next();
                    if ("400013".equals(item.getItem_code())) {
                        jwy_item_id_in_easy_rent_order = item.getItem_id();
                        easyRentContent.setText(item.getItem_desc());
                        easyRentTitle.setVisibility(View.VISIBLE);
                        easyRentContent.setVisibility(View.VISIBLE);
                        it.remove();
                        if (listAdd.isEmpty()) {
                            groupIt.remove();
                        }
                        break groups;
                    }
                }
            }
        } else {
            // Outside the easy-rent channel the easy-rent texts stay hidden; this also hides them
            // again after onEasyRentNewUpgrade reloads.
            easyRentTitle.setVisibility(View.GONE);
            easyRentContent.setVisibility(View.GONE);
        }

        additionServicesRv.addItemDecoration(new MyDividerItemDecoration(activity));
        // onItemClick reprices after a tick changes. onMustPurchaseJwy returns true when the item
        // must stay ticked, with a dialog explaining why; the lease-goods check runs first, and
        // because || stops at true, at most one dialog appears.
        additionServicesAdapter = new OrderConfirmAdditionServicesAdapter(
                this,
                additionServices,
                new OrderConfirmAdditionServicesAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick() {
                        getOrderPriceData();
                    }

                    @Override
                    public boolean onMustPurchaseJwy(final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionEntity) {
                        return mustPurchasedInLeaseGoods(additionEntity)
                                || mustPurchaseInDiscount(additionEntity);
                    }


                    /**
                     * 是否优惠项限制了加购项
                     */
                    private boolean mustPurchaseInDiscount(final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionEntity) {
                        // Returns true, after showing a dialog, when any selected discount lists
                        // code 400013 in its need_good_codes. Confirming unticks the addition,
                        // deselects every discount needing that code, selected or not, and
                        // reprices; dismissing changes nothing.
                        boolean preventCancel = false;
                        if (allDiscountEntities != null && !ListUtils.isEmpty(allDiscountEntities.getResult())) {
                            selectedDiscount:
                            for (OrderDiscountEntity.ResultEntity resultEntity : allDiscountEntities.getResult()) {
                                if (resultEntity.isSelected()) {// 选择了某个优惠
                                    List<String> must_buy_jwy = resultEntity.getNeed_good_codes();
                                    if (!ListUtils.isEmpty(must_buy_jwy)) {
                                        if (must_buy_jwy.contains("400013")) {
                                            preventCancel = true;
                                            break selectedDiscount;
                                        }
                                    }
                                }
                            }
                            if (preventCancel) {
                                new DialogUtils.Builder(activity)
                                        .setMessage("你当前使用的活动/优惠券中包含需购买驾无忧的优惠项，取消后将不能使用，确定取消吗？")
                                        .setNegativeButton("我再想想", null)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                additionEntity.setIs_default_option(false);
                                                additionServicesAdapter.notifyDataSetChanged();

                                                for (OrderDiscountEntity.ResultEntity resultEntity : allDiscountEntities.getResult()) {
                                                    List<String> must_buy_jwy = resultEntity.getNeed_good_codes();
                                                    if (ListUtils.isEmpty(must_buy_jwy)) continue;
                                                    if (must_buy_jwy.contains("400013")) {
                                                        resultEntity.setSelected(false);
                                                    }
                                                }
                                                getOrderPriceData();
                                            }
                                        })
                                        .show();
                            }
                        }
                        return preventCancel;
                    }

                    // Returns true and shows the lease notice when the item's code is in
                    // lease_good_codes; the dialog offers only a confirm button. Any missing part
                    // of leaseGoodsEntity means no restriction.
                    private boolean mustPurchasedInLeaseGoods(final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity additionEntity) {
                        if (leaseGoodsEntity == null
                                || leaseGoodsEntity.getResult() == null
                                || ListUtils.isEmpty(leaseGoodsEntity.getResult().getLease_good_codes())
                                || !leaseGoodsEntity.getResult().getLease_good_codes().contains(additionEntity.getItem_code())) {
                            return false;
                        }
                        new DialogUtils.Builder(activity)
                                .setMessage(leaseGoodsEntity.getResult().getLease_good_notice())
                                .setPositiveButton("确定", null)
                                .show();
                        return true;
                    }
                });
        additionServicesRv.setAdapter(additionServicesAdapter);
    }

    /**
     * entity must be non-null, while a null or empty data list leaves the insurance list without
     * an adapter. Each row binds to its attributes, whose check flag and quantity are edited in
     * place and later read by getInsuranceOrder.
     */
    private void initInsuranceData(InsuranceRecommandEntity entity) {
        insuranceRecommandRv.addItemDecoration(new MyDividerItemDecoration(this));
        if (entity.getResult() != null
                && entity.getResult().getData() != null
                && !ListUtils.isEmpty(entity.getResult().getData())) {

            insuranceDatas = entity.getResult().getData();

            insuranceRecommandRv.setVisibility(View.VISIBLE);
            insuranceRecommandRv.setAdapter(new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity>(this, R.layout.item_addition_service, insuranceDatas) {
                @Override
                protected void convert(ViewHolder holder, final InsuranceRecommandEntity.ResultEntity.DataEntity data, int position) {
                    final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = data.getAttributes();
                    holder.setText(R.id.name_tv, attributes.getInsurance_type_zh())
                            .setText(R.id.price_per_day_tv, attributes.getPrice_per_day() + "元/份/天")
                            .setText(R.id.note_tv, attributes.getInsured_amount_zh())
                            .setVisible(R.id.icon_tv, attributes.isPicc())
                            .setVisible(R.id.quantity_ll, true)

                            .setVisible(R.id.check_iv, true)
                            .setOnClickListener(R.id.note_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The help text is the guide lines joined so that each ends
                                    // with a newline; two lines "a" and "b" give "a", newline,
                                    // "b", newline.
                                    StringBuilder builder = new StringBuilder();
                                    for (String s : attributes.getHelp_info().getGuide()) {
                                        builder.append(s);
                                        builder.append("\n");
                                    }
                                    new AlertDialog.Builder(OrderConfirmActivity.this)
                                            .setTitle(attributes.getInsurance_type_zh())
                                            .setMessage(builder.toString())
                                            .setPositiveButton("确定", null)
                                            .show();
                                }
                            })

                            .setOnClickListener(R.id.check_iv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The model flag flips first, so the icon, passenger rows and
                                    // the repriced request all see the new state.
                                    attributes.setCheck(!attributes.isCheck());
                                    holder.setImageResource(R.id.check_iv, attributes.isCheck() ? R.drawable.green_checked : R.drawable.uncheck);

                                    // Passenger rows show only for a checked item whose
                                    // passenger_eak_info exists with a non-zero passenger count.
                                    boolean passengerInsuranceVisible = attributes.isCheck()
                                            && attributes.getPassenger_eak_info() != null
                                            && attributes.getPassenger_eak_info().getPassenger_count() != 0;

                                    holder.setVisible(R.id.insurance_passenger_ll, passengerInsuranceVisible);
                                    holder.setVisible(R.id.insurance_passenger_line_v, passengerInsuranceVisible);

                                    // The insurance rules link follows the checked state of the
                                    // item just tapped.
                                    insuranceRulesTv.setVisibility(attributes.isCheck() ? View.VISIBLE : View.GONE);
                                    // 获取订单价格
                                    getOrderPriceData();
                                }
                            });
                    OrderConfirmAdditionServicesAdapter.setTags(activity, holder.getView(R.id.tags_rv), attributes.getHelp_info().getTags());
                    // Quantity changes handled by OrderConfirmService reprice through the same
                    // getOrderPriceData call.
                    OrderConfirmService.setInsuranceQuantityLogic(holder, attributes, () -> getOrderPriceData());
                }
            });
        }
    }

    /**
     * Runs at most once per screen: the flag is set before the guards, so even an early return
     * ends it, and later price requests send true. It selects each available, unselected discount
     * whose id is in the price reply's promotion_ids, removing the matched id so it cannot match
     * again. With ids [A, B] and entries A available and B unavailable, A is selected and the list
     * becomes [B].
     */
    private void setDefaultDiscount() {
        if (promotion_non_recommend) return;
        promotion_non_recommend = true;
        if (computePriceResult == null) return;
        if (ListUtils.isEmpty(computePriceResult.getPromotion_ids())) return;
        if (allDiscountEntities == null) return;
        if (ListUtils.isEmpty(allDiscountEntities.getResult())) return;

        List<String> promotion_ids = computePriceResult.getPromotion_ids();
        List<OrderDiscountEntity.ResultEntity> entities = allDiscountEntities.getResult();

        for (OrderDiscountEntity.ResultEntity allDiscountItem : entities) {
            if (!allDiscountItem.isAvailable()) continue;
            if (allDiscountItem.isSelected()) continue;
            for (String promotionId : promotion_ids) {
                if (StringUtils.equals(promotionId, allDiscountItem.getId())) {
                    allDiscountItem.setSelected(true);
                    try {
                        // The list belongs to computePriceResult and is changed in place; the
                        // break right after removal leaves the inner loop before it iterates
                        // again.
                        promotion_ids.remove(promotionId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        // Refreshes the promotion and coupon rows so the new selections show.
        getSelectableDiscount();
    }

    /**
     * Sends the current selections and ticked additions to compareOrderDiscount, then rebuilds
     * both lists from the reply: available entries of type "promotion" become promotion rows,
     * other available entries become coupons, and unavailable ones are left out. Entries marked
     * not selectable still appear, greyed, and tapping them only explains the conflict.
     */
    private void getSelectableDiscount() {

        ReletService_.getInstance_(this)
                .compareOrderDiscount(this, allDiscountEntities, take_store.getId(), car_type.getId(), take_at, return_at, order_channel_id, getAdditionServiceIds())
                .subscribe(new BaseRx2Observer<OrderDiscountEntity>() {
                    @Override
                    public void onNext(OrderDiscountEntity entity) {
                        couponResultEntities = new ArrayList<>();
                        List<OrderDiscountEntity.ResultEntity> availablePromotions = new ArrayList<>();
                        for (OrderDiscountEntity.ResultEntity result : entity.getResult()) {
                            if (result.isAvailable()) {
                                if ("promotion".equals(result.getPromotion_type())) { // 活动
                                    availablePromotions.add(result);
                                } else { // 优惠券
                                    couponResultEntities.add(result);
                                }
                            }
                        }
                        if (ListUtils.isEmpty(availablePromotions)) {
                            binding.promotionRv.setVisibility(View.GONE);
                        } else {
                            binding.promotionRv.setVisibility(View.VISIBLE);
                            binding.promotionRv.setAdapter(new CommonAdapter<OrderDiscountEntity.ResultEntity>(activity, R.layout.item_order_discount_promotion, availablePromotions) {
                                @Override
                                protected void convert(ViewHolder holder, final OrderDiscountEntity.ResultEntity resultEntity, int position) {
                                    // Colour and icon are set on every bind because rows are
                                    // recycled; a disabled row overrides the black set just
                                    // before.
                                    TextView promotionTv = holder.getView(R.id.promotionTv);
                                    promotionTv.setText(resultEntity.getName());
                                    promotionTv.setTextColor(Color.BLACK);
                                    if (!resultEntity.isSelectable()) {
                                        promotionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_discount_disable, 0);
                                        promotionTv.setTextColor(0xFF969696);
                                    } else {
                                        if (resultEntity.isSelected()) {
                                            promotionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_discount_checked, 0);
                                        } else {
                                            promotionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.order_discount_uncheck, 0);
                                        }
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (resultEntity.isSelectable()) {
                                                clickSelectableDiscountItem(resultEntity);
                                            } else {
                                                new AlertDialog.Builder(OrderConfirmActivity.this)
                                                        .setMessage("该活动不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券")
                                                        .setPositiveButton("确定", null)
                                                        .show();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        setCouponData();
                    }
                });
    }

    /**
     * Fewer than four coupons show all and hide the toggle; four or more show all when expanded,
     * otherwise the first three with the toggle visible. With five coupons collapsed, rows 0 to 2
     * show. A null or empty list hides both the list and the toggle.
     */
    private void setCouponData() {
        if (ListUtils.isEmpty(couponResultEntities)) {
            binding.couponRv.setVisibility(View.GONE);
            binding.moreDiscountTv.setVisibility(View.GONE);
        } else {
            binding.couponRv.setVisibility(View.VISIBLE);
            if (couponResultEntities.size() < 4) { // 少于4项，全部显示
                binding.moreDiscountTv.setVisibility(View.GONE);
                setCouponAdapter(couponResultEntities);
            } else {  // 4项及以上，收起时只显示3项
                if (showAllCoupon) {
                    setCouponAdapter(couponResultEntities);
                } else {
                    binding.moreDiscountTv.setVisibility(View.VISIBLE);
                    // subList is a view over couponResultEntities, which the next comparison reply
                    // replaces with a new list rather than changing.
                    setCouponAdapter(couponResultEntities.subList(0, 3));
                }
            }
        }
    }

    /**
     * ticket_type is a JSON string parsed with Gson on every bind; when parsing yields null the
     * amount cell falls back to "优惠券", otherwise CouponAdapter formats category, amount and count.
     */
    private void setCouponAdapter(List<OrderDiscountEntity.ResultEntity> couponResultEntities) {
        binding.couponRv.setAdapter(new CommonAdapter<OrderDiscountEntity.ResultEntity>(activity, R.layout.item_order_discount_coupon, couponResultEntities) {
            @Override
            protected void convert(ViewHolder holder, final OrderDiscountEntity.ResultEntity resultEntity, int position) {
                holder.setText(R.id.couponTv, resultEntity.getName());
                holder.setText(R.id.effectiveEndAtTv, String.format("有效期至 %s", resultEntity.getEffective_end_at()));
                OrderDiscountEntity.ResultEntity.TicketTypeEntity ticketType = new Gson().fromJson(resultEntity.getTicket_type(), OrderDiscountEntity.ResultEntity.TicketTypeEntity.class);
                if (ticketType == null) {
                    holder.setText(R.id.amountTv, "优惠券");
                } else {
                    holder.setText(R.id.amountTv, CouponAdapter.getTicketTypeString(ticketType.getCategory(), ticketType.getAmount(), ticketType.getNumbers()));
                }

                // Default styles are set first on every bind and a disabled coupon then overrides
                // them, so a recycled row never keeps another row's look.
                holder.setBackgroundRes(R.id.itemLl, R.drawable.rectangle_discount_coupon);
                holder.setBackgroundColor(R.id.amountTv, 0xFFED6D3D);
                holder.setTextColor(R.id.couponTv, Color.BLACK);

                if (!resultEntity.isSelectable()) {
                    holder.setBackgroundRes(R.id.itemLl, R.drawable.rectangle_discount_coupon_disable);
                    holder.setBackgroundColor(R.id.amountTv, 0xFFD2D2D2);

                    holder.setImageResource(R.id.checkIv, R.drawable.order_discount_disable);
                } else {
                    if (resultEntity.isSelected()) {
                        holder.setImageResource(R.id.checkIv, R.drawable.order_discount_checked);
                    } else {
                        holder.setImageResource(R.id.checkIv, R.drawable.order_discount_uncheck);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!resultEntity.isSelectable()) {
                            new AlertDialog.Builder(OrderConfirmActivity.this)
                                    .setMessage("该优惠券不能与已选择的活动/优惠券同时使用，请先取消已选择的活动/优惠券")
                                    .setPositiveButton("确定", null)
                                    .show();
                        } else {
                            clickSelectableDiscountItem(resultEntity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Remembers the item so a failed price request can revert it, then toggles it directly when
     * the 400013 addition is already bought or the item does not need it. Otherwise it asks first,
     * and only a confirm toggles, ticks the addition and refreshes. Each path that toggles also
     * reprices and recompares.
     */
    private void clickSelectableDiscountItem(final OrderDiscountEntity.ResultEntity item) {
        currentDiscountItem = item;

        if (isPurchasedJwy()) {
            item.setSelected(!item.isSelected());
            getOrderPriceData();
            getSelectableDiscount();
        } else {
            List<String> must_buy_jwy = item.getNeed_good_codes();
            if (ListUtils.isEmpty(must_buy_jwy) || !must_buy_jwy.contains("400013")) {
                item.setSelected(!item.isSelected());
                getOrderPriceData();
                getSelectableDiscount();
            } else {
                new DialogUtils.Builder(activity)
                        .setMessage("选择该项优惠需购买[驾无忧]增值服务，是否购买？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("购买", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setSelected(!item.isSelected());
                                buyJwy();
                                getOrderPriceData();
                                getSelectableDiscount();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Ticks only the first addition with code 400013, then stops. In the easy-rent channel that
     * item was removed from additionServices, so nothing matches and no toast appears.
     * additionServices must be non-null.
     */
    private void buyJwy() {
        groups:
        for (StoreAdditionServicesGroupEntity.ResultEntity resultEntity : additionServices) {
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition : resultEntity.getAdditions()) {
                if ("400013".equals(addition.getItem_code())) {
                    addition.setIs_default_option(true);
                    toast("已帮您自动购买驾无忧");
                    // The adapter must redraw so the new tick shows before the caller reprices.
                    additionServicesAdapter.notifyDataSetChanged();
                    break groups;
                }
            }
        }
    }

    /**
     * Keeps the reply even when null, so later readers see no discounts; the section shows only
     * when there is at least one entry.
     */
    private void initDiscount(OrderDiscountEntity resultData) {
        allDiscountEntities = resultData;
        if (resultData == null || ListUtils.isEmpty(resultData.getResult())) {
            discountLl.setVisibility(View.GONE);
        } else {
            discountLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing result leaves every rule link and baseDataEntityResult as they were. The insurance
     * link depends on insuranceDatas, which getOthersRequest loads just before this.
     */
    private void initRules(BaseData entity) {
        if (entity == null || entity.getResult() == null) {
            return;
        }
        baseDataEntityResult = entity.getResult();
        if (ListUtils.isNotEmpty(baseDataEntityResult.getOrder_rules())) {
            rulesLl.setVisibility(View.VISIBLE);
            orderRulesTv.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isNotEmpty(insuranceDatas) && StringUtils.isNotBlank(baseDataEntityResult.getInsurance_instruction())) {
            rulesLl.setVisibility(View.VISIBLE);
            insuranceRulesTv.setVisibility(View.VISIBLE);
        }

        BaseData.ResultEntity.OrderConfirmRuleCheckedEntity checkedEntity = baseDataEntityResult.getOrder_confirm_rule_checked();
        if (checkedEntity == null) return;
        // Simulates one tap on the rules checkbox when the android flag is off. If that tap
        // reaches onClickCheckRules, the untagged box counts as checked and ends unchecked with
        // tag false, so onClickCreateOrder asks for agreement until the user ticks it.
        if (!checkedEntity.isAndroid()) {
            checkRulesIv.performClick();
        }
    }

    /**
     * Builds the price request from current state: ticked additions, selected promotions,
     * insurance choices as JSON, auth type and the recommend flag. A reply with a null result
     * changes nothing, not even the discount texts.
     */
    private void getOrderPriceData() {
        ComputePriceService_.getInstance_(this)
                .computeOrderPrice(this, take_store.getId(), return_store.getId(), take_at, return_at, car_type.getId(), getAdditionServiceIds(), ReletService.getPromotionIds(allDiscountEntities), null, order_channel_id, new Gson().toJson(OrderConfirmService.getInsuranceOrder(insuranceDatas)), authType.authType, promotion_non_recommend)
                .subscribe(new BaseRx2Observer<ComputePrice>(this, true) {
                    @Override
                    public void onNext(ComputePrice computePrice) {
                        currentDiscountItem = null;
                        computePriceResult = computePrice.getResult();
                        if (computePriceResult == null) return;
                        totalPriceTv.setText("¥" + NumberUtils.trimNumber(computePriceResult.getAmount()));

                        // Defaults are selected before the count below, so the first reply already
                        // counts them.
                        setDefaultDiscount();
                        // 优惠信息
                        int size = ReletService.getPromotionCodeSize(allDiscountEntities);
                        // No selection shows "可选N项" in red, N being the number of discount
                        // entries; otherwise "优惠X元" in orange with the reply's trimmed discount.
                        // Three selected also show "已选3项".
                        if (size == 0) { // 未选择优惠
                            if (allDiscountEntities != null) {
                                discountPriceTv.setText("可选" + ListUtils.getSize(allDiscountEntities.getResult()) + "项");
                            }
                            discountPriceTv.setTextColor(0xFFFF0000);
                        } else {
                            discountPriceTv.setText("优惠" + NumberUtils.trimNumber(computePriceResult.getDiscount()) + "元");
                            discountPriceTv.setTextColor(0xFFFB8800);
                        }
                        discountSelectedSizeTv.setText("已选" + size + "项");

                        // Auth names are updated from the reply before setPreAuthData reads
                        // authType.authName.
                        SelectPreAuthorizationActivity.AuthType.setAuthNames(computePriceResult.getAvailable_auth_types());

                        // The default auth type is chosen once, from the first successful reply,
                        // unless the channel or membership already fixed it.
                        if (!isInitAuth) {
                            initAuthType(computePriceResult);
                            setPreAuthData();
                            isInitAuth = true;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A price failure after a discount tap flips that item's selection back
                        // once, undoing the toggle the failed price was for.
                        if (currentDiscountItem != null) {
                            OrderDiscountEntity.ResultEntity failedItem = currentDiscountItem;
                            currentDiscountItem = null;
                            failedItem.setSelected(!failedItem.isSelected());
                            getSelectableDiscount();
                        }
                    }
                });
    }

    /**
     * Builds one block per city: "<city>限行：", a newline, the rule and a blank line. It expects the
     * list loaded, as the notice only becomes visible when it is non-empty.
     */
    public void onClickTrafficRestriction(View view) {
        StringBuilder builder = new StringBuilder();
        for (TrafficRestrictionEntity.ResultEntity entity : trafficRestrictionEntity) {
            builder.append(entity.getCity_name() + "限行：\n");
            builder.append(entity.getRule());
            builder.append("\n\n");
        }

        OrderConfirmService.showTrafficRestrictionDialog(this, builder.toString(), null);
    }

    /**
     * The tag cycles the toggle: no tag or false expands (text "收起", up arrow), true collapses
     * ("查看更多", down arrow). The first tap therefore always expands.
     */
    public void onClickDiscount(View view) {
        String moreDiscountText;
        boolean showAll = true;
        if (view.getTag() instanceof Boolean) {
            if ((Boolean) view.getTag()) {
                showAll = false;
                moreDiscountText = "查看更多";
            } else {
                moreDiscountText = "收起";
            }
        } else {
            moreDiscountText = "收起";
        }
        view.setTag(showAll);
        showAllCoupon = showAll;
        setCouponData();
        binding.moreDiscountTv.setText(moreDiscountText);
        binding.moreDiscountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, showAll ? R.drawable.up_arrow : R.drawable.down_arrow, 0);
    }

    /**
     * The easy-rent channel counts as bought; otherwise any ticked addition with code 400013
     * counts. additionServices must be non-null.
     */
    private boolean isPurchasedJwy() {
        if (isEasyRentChannel)// 套餐内均包含
            return true;
        for (StoreAdditionServicesGroupEntity.ResultEntity entity : additionServices) {
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition : entity.getAdditions()) {
                if ("400013".equals(addition.getItem_code()) && addition.isIs_default_option()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a price, since the selector lists the reply's auth menu. The params mirror the current
     * price request without the recommend flag, and the choice comes back under
     * ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH.
     */
    public void onClickSelectPreAuth(View view) {
        if (computePriceResult == null) {
            toast("请稍后再试");
            return;
        }
        ComputeOrderParams params = new ComputeOrderParams(take_store.getId(), return_store.getId(), take_at, return_at, car_type.getId(),
                getAdditionServiceIds(), ReletService.getPromotionIds(allDiscountEntities), null, order_channel_id, new Gson().toJson(OrderConfirmService.getInsuranceOrder(insuranceDatas)),
                authType.authType);
        SelectPreAuthorizationActivity
                .startActivityWithExtrasForResult(this, computePriceResult.getAvailable_auth_types(), params, ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH);
    }

    /**
     * Before the first price the dialog gets an empty pre-auth price and a non-holiday order.
     */
    public void onClickOrderRules(View view) {
        String pre_authorization_price = "";
        boolean is_holiday_order = false;
        if (computePriceResult != null) {
            pre_authorization_price = computePriceResult.getPre_authorization_price();
            is_holiday_order = computePriceResult.isIs_holiday_order();
        }
        OrderConfirmService_.getInstance_(this)
                .showOrderRulesDialog(this, baseDataEntityResult, take_at, return_at, pre_authorization_price, take_store.getStore_type(), is_holiday_order);
    }

    /**
     * Needs baseDataEntityResult, which initRules sets before it makes this link visible.
     */
    public void onClickInsuranceRules(View view) {
        OrderConfirmService_.getInstance_(this)
                .goInsuranceRules(this, baseDataEntityResult.getInsurance_instruction());
    }

    /**
     * Checkbox state lives in the tag; an untagged box counts as checked, so the first tap leaves
     * it unchecked. onClickCreateOrder reads the same tag.
     */
    public void onClickCheckRules(View view) {
        boolean isChecked = checkRulesIv.getTag() instanceof Boolean ? (boolean) view.getTag() : true;
        isChecked = !isChecked;
        checkRulesIv.setImageResource(isChecked ? R.drawable.btn_checked : R.drawable.btn_uncheck);
        checkRulesIv.setTag(isChecked);
    }

    /**
     * Does nothing until a price has arrived; the dialog is told whether AUTH_TYPE_ZMXY is chosen.
     */
    public void onClickPriceDetail() {
        if (computePriceResult == null) {
            return;
        }
        OrderPriceDetailDialogFragment.showDialog(getSupportFragmentManager(), computePriceResult, baseDataEntityResult, authType == SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY);
    }

    /**
     * The current remark is passed in for editing; the new one comes back under "remark".
     */
    public void onClickOrderRemark(View view) {
        OrderRemarkActivity.startActivityWithRemarkForResult(this, orderRemark, ACTIVITY_REQUEST_CODE_ORDER_REMARK);
    }

    /**
     * Only an explicit false tag blocks, so an untagged box passes; view is not read, which lets
     * onActivityResult call this with null. With restrictions the user must confirm the dialog
     * before the certificate check starts.
     */
    public void onClickCreateOrder(View view) {
        if (checkRulesIv.getTag() instanceof Boolean && !(Boolean) checkRulesIv.getTag()) {
            toast("请先阅读并同意相关协议");
            return;
        }
        if (ListUtils.isEmpty(trafficRestrictionEntity)) {
            checkCertificates();
        } else {
            OrderConfirmService.showTrafficRestrictionConfirmDialog(this, trafficRestrictionEntity, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkCertificates();
                }
            });
        }
    }

    /**
     * Fetches the profile again at submit time. A finished real-name record goes to canAuth, and
     * the order is created here only when canAuth returns true; false means the fund-freeze path
     * will create it. Otherwise the quick real-name dialog retries this method from its callback.
     */
    private void getMemberInfo() {
        PersonalCenterService_.getInstance_(this)
                .getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                    @Override
                    public void onNext(final PersonalCenter personalCenter) {
                        if (personalCenter.getResult() == null) {
                            toast("获取个人信息失败，请稍后再试");
                            return;
                        }
                        if (personalCenter.getResult().getReal_name().isUpdate_info_finished()) {
                            if (canAuth(personalCenter.getResult()))
                                createOrder(personalCenter.getResult());
                        } else {
                            new RealNameQuickDialog(
                                    OrderConfirmActivity.this,
                                    v -> {
                                        getMemberInfo();
                                    },
                                    IdentityService.ZhimaAuthType.OrderConFirm)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Returns true when no fund freeze is needed: another auth type, no price, an empty menu, no
     * AUTH_TYPE_ZMXY entry, or status "discounted". Otherwise it starts a freeze for
     * take_car_pre_auth_amount and returns false; the order is created after payment succeeds, or
     * after the 10003 callback once checkAlipayFundAuth replies.
     */
    private boolean canAuth(final PersonalCenter.ResultEntity person) {
        if (authType != SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY) {
            return true;
        }
        if (computePriceResult == null) return true;
        if (ListUtils.isEmpty(computePriceResult.getAvailable_auth_types())) return true;
        ComputePriceResult.AvailableAuthTypes zhima = computePriceResult.getAvailable_auth_types().get(SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_ZMXY.authType);
        if (zhima == null) return true;
        if ("discounted".equals(zhima.getTake_car_pre_auth_status())) return true;

        CreditAuthService_.getInstance_(this)
                .freezeAlipayFundAuth(this, null, "CREDIT_AUTH", String.valueOf(zhima.getTake_car_pre_auth_amount()), "YOUR_ALIPAY_APP_ID")
                .subscribe(new BaseRx2Observer<AlipayAuthEntity>(this, true) {
                    @Override
                    public void onNext(final AlipayAuthEntity authEntity) {
                        final AlipayAuthEntity.ResultEntity1 resultEntity = authEntity.getResult();
                        new AliPayUtils()
                                .pay(OrderConfirmActivity.this,
                                        resultEntity.getSrc(),
                                        new AliPayUtils.OnAliPayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                createOrder(person);
                                            }
                                        },
                                        new AliPayUtils.OnAliPayCode10003Listener() {
                                            @Override
                                            public void onAliPayCode10003() {
                                                CreditAuthService_.getInstance_(OrderConfirmActivity.this)
                                                        .checkAlipayFundAuth(OrderConfirmActivity.this, resultEntity.getTransaction_number())
                                                        .subscribe(new BaseRx2Observer<BaseEntity>(OrderConfirmActivity.this, true) {
                                                            @Override
                                                            public void onNext(@androidx.annotation.NonNull BaseEntity baseEntity) {
                                                                createOrder(person);
                                                            }
                                                        });
                                            }
                                        }
                                );
                    }
                });

        return false;
    }

    /**
     * Checks the user's certificates against return_at; the reply drives the reminder dialogs,
     * which end in getMemberInfo when nothing is outdated or both are declined.
     */
    private void checkCertificates() {
        IdentityService_.getInstance_(this)
                .checkCertificates(this, return_at)
                .subscribe(new BaseRx2Observer<CheckCertificatesEntity>(this, true) {
                    @Override
                    public void onNext(CheckCertificatesEntity entity) {
                        showCheckCertificatesDialog(entity.getResult());
                    }
                });
    }

    /**
     * Shows at most one reminder at a time: ID first, then driving licence. "暂不上传" clears that
     * flag and calls itself again, so declining both ends in getMemberInfo. Choosing upload leaves the
     * order flow.
     */
    private void showCheckCertificatesDialog(final CheckCertificatesEntity.ResultEntity checkCertificates) {
        if (checkCertificates.isIs_id_number_outdated()) {
            new DialogUtils.Builder(this)
                    .setTitle("证件过期提醒")
                    .setMessage(getResources().getString(R.string.id_number_outdated_messages))
                    .setNegativeButton("暂不上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkCertificates.setIs_id_number_outdated(false);
                            showCheckCertificatesDialog(checkCertificates);
                        }
                    })
                    .setPositiveButton("重新上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] permissions = {Manifest.permission.CAMERA};
                            // Without the camera permission the permission screen opens with code
                            // 14; onActivityResult opens the upload screen when that request
                            // returns RESULT_CANCELED.
                            if (PermissionsChecker_.getInstance_(OrderConfirmActivity.this).lacksPermissions(permissions)) {
                                PermissionsActivity.startActivityForResult(
                                        activity,
                                        14,
                                        "[相机]",
                                        permissions
                                );
                            } else {
                                Intent intent = new Intent(OrderConfirmActivity.this, RealNameAuthUploadCredentialsActivity.class);
                                // Started for a result, so a RESULT_OK with data reruns
                                // onClickCreateOrder.
                                startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
                            }
                        }
                    })
                    .show();
        } else if (checkCertificates.isIs_driver_license_outdated()) {
            new DialogUtils.Builder(this)
                    .setTitle("证件过期提醒")
                    .setMessage(getResources().getString(R.string.driver_license_outdated_messages))
                    .setNegativeButton("暂不上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkCertificates.setIs_driver_license_outdated(false);
                            showCheckCertificatesDialog(checkCertificates);
                        }
                    })
                    .setPositiveButton("重新上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] permissions = {Manifest.permission.CAMERA};
                            // Code 15 mirrors 14 for the licence and is handled in
                            // onActivityResult.
                            if (PermissionsChecker_.getInstance_(OrderConfirmActivity.this).lacksPermissions(permissions)) {
                                PermissionsActivity.startActivityForResult(
                                        activity,
                                        15,
                                        "[相机]",
                                        permissions
                                );
                            } else {
                                // Started without a result, so the order flow does not resume by
                                // itself after the licence screen.
                                Intent intent = new Intent(OrderConfirmActivity.this, IdentityMainActivity.class);
                                intent.putExtra("onlyLicenseAuth", true);
                                startActivity(intent);
                            }
                        }
                    })
                    .show();
        } else {
            getMemberInfo();
        }
    }

    /**
     * Booking and renter details both come from the profile fetched at submit. Additions,
     * promotions, remark, auth type and insurance use current state, and location comes from the
     * cache.
     */
    private void createOrder(PersonalCenter.ResultEntity person) {
        OrderCreateRequestEntity request = new OrderCreateRequestEntity();
        OrderCreateRequestEntity.OrderEntity order = new OrderCreateRequestEntity.OrderEntity();
        order.setOrder_channel_id(order_channel_id)
                .setStore_id(take_store.getId())
                .setCar_category_id(car_type.getId())
                .setBooking_by(person.getMember_name())
                .setBooking_tel(person.getEncrypt_phone())
                .setBooking_credentials_type(person.getId_type())
                .setBooking_credentials_no(person.getId_number())
                .setSource("android")
                .setTake_car_store_id(take_store.getId())
                .setReturn_car_store_id(return_store.getId())
                .setExpected_take_at(take_at)
                .setExpected_return_at(return_at)
                .setAddition_ids(getAdditionServiceIds())
                .setPromotion_ids(ReletService.getPromotionIds(allDiscountEntities))
                .setPay_type("pay_online")
                .setUser_remark(orderRemark)
                .setCredit_auth_type(authType.authType);
        request.setOrder(order);
        OrderCreateRequestEntity.RenterEntity renter = new OrderCreateRequestEntity.RenterEntity();
        renter.setName(person.getMember_name());
        renter.setTelphone(person.getEncrypt_phone());
        renter.setCredentials_type(person.getId_type());
        renter.setCredentials_no(person.getId_number());
        request.setRenter(renter);
        request.setInsurance_order(OrderConfirmService.getInsuranceOrder(insuranceDatas));

        Cache cache = Cache_.getInstance_(this);
        // The cached values are cast to String, so they must be stored as strings; a missing entry
        // gives null.
        request.setLatitude((String) cache.get(PreferenceDao.LAT));
        request.setLongitude((String) cache.get(PreferenceDao.LNG));

        OrderConfirmService_.getInstance_(this)
                .createOrder(this, new Gson().toJson(request))
                .subscribe(new BaseRx2Observer<OrderCreateEntity>(this, true) {
                    @Override
                    public void onNext(OrderCreateEntity entity) {
                        // A reply without a result keeps the screen open; success opens payment
                        // for the new order id, passing 2, logs an event, and finishes so back
                        // does not return here.
                        if (entity.getResult() == null) return;

                        PayActivity.startActivity(activity, entity.getResult().getId(), 2);
                        StatService.onEvent(OrderConfirmActivity.this, "createdOrder", "订单确认页-提交订单");
                        finish();
                    }
                });
    }

    /**
     * Shows the take-car note from base data; missing base data or empty text does nothing.
     */
    public void onClickTakeCarNote(View view) {
        if (baseDataEntityResult == null || TextUtils.isEmpty(baseDataEntityResult.getOrderCommitSuccessText1())) {
            return;
        }
        //取车须知
        new DialogUtils.Builder(activity)
                .setTitle("取车须知")
                .setMessage(baseDataEntityResult.getOrderCommitSuccessText1())
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Joins the ids of ticked additions, each followed by a comma, then appends the hidden
     * easy-rent id. Ticked 11 and 12 with hidden 99 give "11,12,99"; without a hidden id "11,12,";
     * nothing ticked and no hidden id gives "". A null or empty list returns only the hidden id,
     * which may be null.
     */
    private String getAdditionServiceIds() {
        if (ListUtils.isEmpty(additionServices)) {
            return jwy_item_id_in_easy_rent_order;
        }
        StringBuilder builder = new StringBuilder();
        for (StoreAdditionServicesGroupEntity.ResultEntity entity : additionServices) {
            for (StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition : entity.getAdditions()) {
                if (addition.isIs_default_option()) {
                    builder.append(addition.getItem_id());
                    builder.append(",");
                }
            }
        }
        if (StringUtils.isNotBlank(jwy_item_id_in_easy_rent_order)) {
            builder.append(jwy_item_id_in_easy_rent_order);
        }
        return builder.toString();
    }

    /**
     * Leaves the easy-rent channel: the channel, flag and hidden id are cleared, and an EASY_RENT
     * auth type is reset with isInitAuth reopened so the next price reply picks a default and can
     * show the selector again. The zipped load then reruns, so additions come back with the 400013
     * item visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEasyRentNewUpgrade(UpgradeNewEasyRentEntity entity) {
        order_channel_id = null;
        isEasyRentChannel = false;
        jwy_item_id_in_easy_rent_order = null;
        if (authType == SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_EASY_RENT) {
            authType = SelectPreAuthorizationActivity.AuthType.AUTH_TYPE_TEMPORARY;
            isInitAuth = false;
        }
        getOthersRequest();
    }

    /**
     * Codes 14 and 15 act on RESULT_CANCELED and open the upload or licence screens. The rest need
     * RESULT_OK with data: a new auth type restyles the row, a remark is stored and shown, and an
     * upload restarts submission from the rules check.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED
                && requestCode == 14) {
            Intent intent = new Intent(this, RealNameAuthUploadCredentialsActivity.class);
            startActivityForResult(intent, REQUEST_CODE_UPLOAD_CREDENTIALS);
        }
        if (resultCode == RESULT_CANCELED
                && requestCode == 15) {
            Intent intent = new Intent(this, IdentityMainActivity.class);
            intent.putExtra("onlyLicenseAuth", true);
            startActivity(intent);
        }
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ACTIVITY_REQUEST_CODE_SELECT_PRE_AUTH) {
                // The chosen type is used by the next price request and the order; no reprice is
                // started here.
                authType = (SelectPreAuthorizationActivity.AuthType) data.getSerializableExtra("authType");
                setPreAuthData();
            }
            if (requestCode == ACTIVITY_REQUEST_CODE_ORDER_REMARK) {
                orderRemark = data.getStringExtra("remark");
                orderRemarkTv.setText(orderRemark);
            }
            if (requestCode == REQUEST_CODE_UPLOAD_CREDENTIALS) {
                onClickCreateOrder(null);
            }
        }
    }

    /**
     * Expects a ZhimaApplySuccEvent extra. A missing or different extra throws, is caught, and
     * shows "验证失败". After a successful identity check the order flow continues at getMemberInfo.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        try {
            ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
            if (event.isSuccess()) {
                // Exchanges the app id and auth code from the event for an identity result; only
                // an identified result continues.
                IdentityService_.getInstance_(this)
                        .zhimaIdentityQuick(this, event.getAppId(), event.getAuthCode())
                        .subscribe(new BaseRx2Observer<ZhimaIdentityResult>(this, true) {
                            @Override
                            public void onNext(ZhimaIdentityResult result) {
                                if (result.getResult().isIdentified()) {
                                    getMemberInfo();
                                } else {
                                    toast("验证失败：" + result.getResult().getMsg());
                                }
                            }
                        });
            } else {
                toast("验证失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("验证失败");
        }

    }

    /**
     * Collects the extras that initVariable reads; each setter returns the builder so calls chain,
     * and start or getIntent ends the chain.
     */
    public static class IntentBuilder {
        public final static String ARG_TAKE_STORE = "ARG_TAKE_STORE";
        public final static String ARG_RETURN_STORE = "ARG_RETURN_STORE";
        public final static String ARG_CAR_TYPE = "ARG_CAR_TYPE";
        public final static String ARG_TAKE_TIME = "ARG_TAKE_TIME";
        public final static String ARG_RETURN_TIME = "ARG_RETURN_TIME";
        public static final String ARG_ORDER_CHANNEL_ID = "ARG_ORDER_CHANNEL_ID";

        /**
         * Created in the constructor with this activity as target; start may retarget it before
         * launching.
         */
        private Intent intent;
        private Context context;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(this.context, OrderConfirmActivity.class);
        }

        public IntentBuilder take_store(Store take_store) {
            intent.putExtra(ARG_TAKE_STORE, take_store);
            return this;
        }

        public IntentBuilder return_store(Store return_store) {
            intent.putExtra(ARG_RETURN_STORE, return_store);
            return this;
        }

        public IntentBuilder car_type(CarTypeEntity car_type) {
            intent.putExtra(ARG_CAR_TYPE, car_type);
            return this;
        }

        public IntentBuilder take_at(String take_at) {
            intent.putExtra(ARG_TAKE_TIME, take_at);
            return this;
        }

        public IntentBuilder return_at(String return_at) {
            intent.putExtra(ARG_RETURN_TIME, return_at);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * 订单渠道，用于一键租
         */
        public IntentBuilder order_channel_id(String order_channel_id) {
            intent.putExtra(ARG_ORDER_CHANNEL_ID, order_channel_id);
            return this;
        }

        /**
         * context must be a LifecycleOwner, as it is cast for the base data request. If base data
         * enables the H5 confirm, the same intent, extras included, is retargeted to
         * OrderDetailActivity_. A reply with no result starts nothing; an error starts this
         * activity.
         */
        public void start() {
            BaseDataService_.getInstance_(context)
                    .getBaseDataObservableRx2((LifecycleOwner) context)
                    .subscribe(new BaseRx2Observer<BaseData>() {
                        @Override
                        public void onNext(BaseData baseData) {
                            if (baseData.getResult() == null) {
                                return;
                            }
                            if (baseData.getResult().is_app_show_order_confirm_h5()) {
                                intent.setClass(context, OrderDetailActivity_.class);
                            }
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            context.startActivity(intent);
                        }
                    });
        }
    }
}
