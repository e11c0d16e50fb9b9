/*
 * Shows one rental order and the actions allowed on it by loading the order detail from
 * OrderService on every resume and painting it into the layout. getOrderDetail's callback hands
 * the response to initContent. initContent fills the store, car, time, renter, price, promotion,
 * relet, violation, accident, insurance and notice sections, sets the bottom pay, relet or
 * evaluate button, and derives the isShow* flags. Those flags decide whether the overflow menu
 * item appears and what the cached popup from getPopupWindow contains, so initContent drops that
 * cache and invalidates the menu after each load. Several sections start their own requests, and
 * purchase or authorization callbacks call getOrderDetail again to refresh everything.
 */
package com.sollera.android.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.insurance.AccidentInsuranceDetailActivity;
import com.sollera.android.activity.insurance.InsurancePurchaseDialogFragment;
import com.sollera.android.activity.invoices.InvoiceActivity_;
import com.sollera.android.activity.invoices.InvoiceDetailActivity_;
import com.sollera.android.activity.personal.deposit.PayRentDepositDialog;
import com.sollera.android.activity.relet.ReletDetailActivity;
import com.sollera.android.activity.renting.OrderTimeSelectActivity;
import com.sollera.android.activity.store.SearchStoreActivity;
import com.sollera.android.adapter.accident.AccidentNoteAdapter;
import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.adapter.order.OrderConfirmAdditionServicesAdapter;
import com.sollera.android.adapter.order.OrderDetailBreakRuleItem;
import com.sollera.android.adapter.order.OrderDetailBreakRuleItem_;
import com.sollera.android.adapter.order.OrderDetailQRCodeDialogFragment;
import com.sollera.android.adapter.order.OrderDetailReletItem;
import com.sollera.android.adapter.order.OrderDetailReletItem_;
import com.sollera.android.databinding.ActivityShowOrderDetailBinding;
import com.sollera.android.model.AlipayAuthEntity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.InsuranceRecommandEntity;
import com.sollera.android.model.Order;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreAdditionServicesGroupEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.service.InvoicesService;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.umeng.CountEvent;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.OpenFileUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.UiUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;
import com.sollera.android.widget.ListViewForScrollView;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@SuppressLint("Registered")
@EActivity
public class ShowOrderDetailActivity extends BaseActivity {

    /**
     * These strings serve both as button text written in initContent and as switch keys in
     * operation_tv, so the text shown on operation_tv decides which screen a tap opens; changing
     * either value changes that dispatch.
     */
    public static final String EVALUTE = "评价";
    public static final String RELET = "续租";

    /**
     * initStoreType compares STORE_TYPE_JMD_CN against each store's getStore_type().
     * STORE_TYPE_ZYD_CN is only displayed, never compared, so any store type that does not match
     * the first constant is labelled with the second.
     */
    public static final String STORE_TYPE_JMD_CN = "加盟店";
    public static final String STORE_TYPE_ZYD_CN = "直营店";

    /**
     * Views injected by AndroidAnnotations from the layout view whose id name equals the field
     * name; initContent and the click handlers read them after injection.
     */
    @ViewById
    TextView orderNo;
    @ViewById
    TextView warning_1_tv;
    @ViewById
    TextView warning_tv;
    /**
     * Dimming overlay shown behind the operation popup; the popup's dismiss listener hides it
     * again.
     */
    @ViewById
    View cover_v;
    @ViewById
    ImageView orderStatusIv;
    @ViewById
    TextView shop_name;
    @ViewById
    TextView take_store_type_tv;
    @ViewById
    TextView return_store_type_tv;
    @ViewById
    TextView businessHours;
    @ViewById
    TextView shop_phone;
    @ViewById
    TextView address;
    @ViewById
    TextView return_shop_name;
    @ViewById
    TextView return_businessHours;
    @ViewById
    TextView return_shop_phone;
    @ViewById
    TextView return_address;
    @ViewById
    SimpleDraweeView carImage;
    @ViewById
    TextView car_type_name;
    @ViewById
    RecyclerView car_tag_rv;
    /**
     * Filled in initContent from the car category's displacement, gear name, seat count and
     * vehicle name, joined by StringUtils.trimToEmptyWithBlank.
     */
    @ViewById
    TextView xxxName;
    @ViewById
    TextView order_notification;
    @ViewById
    TextView booking_name;
    /**
     * Renter rows and their dividers are made visible together in initContent, and only when the
     * order has a renter name.
     */
    @ViewById
    View booking_name_fl;
    @ViewById
    View booking_name_v;
    @ViewById
    TextView booking_tel;
    @ViewById
    View booking_tel_fl;
    @ViewById
    View booking_tel_v;
    @ViewById
    TextView booking_id;
    @ViewById
    View booking_id_fl;
    /**
     * First copy of the included time layout, holding actual take and return times; it, its
     * divider and its container are made visible only once an actual take time exists.
     */
    @ViewById
    View time_actually;
    @ViewById
    View time_actually_divider;
    @ViewById
    View time_actually_ll;
    @ViewById
    View time_expected;
    /**
     * Violation list, filled through BreakRuleAdapter only when the order has violations.
     */
    @ViewById
    ListViewForScrollView breakRuleLV;
    @ViewById
    View breakRuleLineV;
    @ViewById
    View breakRuleLineV2;
    @ViewById
    TextView breakRuleTitleTV;
    @ViewById
    View reletTitleTV;
    /**
     * Relet list, filled through ReletAdapter only when relet logs exist.
     */
    @ViewById
    ListViewForScrollView reletLV;
    @ViewById
    View reletLineV;
    @ViewById
    View reletLineV2;
    /**
     * Discount views are shown by initContent only when at least one promotion has a non-blank
     * name.
     */
    @ViewById
    TextView discountDetail;
    @ViewById
    TextView discountTitleTV;
    @ViewById
    View discount_v;
    @ViewById
    TextView totalPrice;
    @ViewById
    TextView payPriceTV;
    @ViewById
    View payLL;
    @ViewById
    TextView operation_tv;
    @ViewById
    TextView accidentTitleTV;
    @ViewById
    View accidentLineV;
    @ViewById
    View accidentLineV2;
    /**
     * Accident list; initContent gives it a layout manager, one divider and a fresh
     * AccidentNoteAdapter on each load that has accidents.
     */
    @ViewById
    RecyclerView accidentLV;
    @ViewById
    View upload_certification_lly;
    @ViewById
    View upload_certification_iv;
    @ViewById
    View upload_certification_success_tv;
    @ViewById
    View upload_certification_v;
    /**
     * These are not injected. initTimeId fills them from inside time_expected and time_actually,
     * and initContent relies on afterViews having run before it writes to them.
     */
    TextView take_day_expected;
    TextView take_hour_expected;
    TextView duration_expected;
    TextView return_day_expected;
    TextView return_hour_expected;
    TextView take_day_actually;
    TextView take_hour_actually;
    TextView duration_actually;
    TextView return_day_actually;
    TextView return_hour_actually;

    /**
     * Made visible by initContent once a detail with a non-null result arrives.
     */
    @ViewById
    View scrollView;
    @ViewById
    RecyclerView addition_services_rv;
    @ViewById
    RecyclerView insurance_recommand_rv;
    @ViewById
    RecyclerView insurance_puchased_rv;
    /**
     * Separator hidden at the start of each initInsuranceData call. Either the addition-service
     * response or the recommended-insurance response shows it again, whichever returns a non-empty
     * list.
     */
    @ViewById
    View insurance_line_10dp_v;
    @ViewById
    View insurance_line_v;
    /**
     * Top-level price breakdown list; each row may hold its own nested RecyclerView of sub-items.
     */
    @ViewById
    RecyclerView price_detail_rv;

    /**
     * Cached operation popup. When it is null, the next getPopupWindow call rebuilds it from the
     * current flags and result.
     */
    private PopupWindow popupWindow;
    /**
     * Latest order detail received. It is null until the first successful load and is replaced by
     * each later load; click handlers read it at click time, not at setup time.
     */
    private OrderDetail.ResultEntity result;

    /**
     * Holds the promotion ids joined by commas with a trailing comma; ids p1 and p2 give "p1,p2,".
     * change_date passes it to OrderTimeSelectActivity. It is reset only when the detail carries a
     * promotions list, so a load without one keeps the earlier value.
     */
    private String promotion_id= "";

    /**
     * All these flags start false, so the menu item stays hidden until the first load; initContent
     * recomputes every one of them before the popup is rebuilt.
     */
    private boolean isShowChangeOrderButton = false; // 是否显示修改订单按钮
    private boolean isShowRentDocButton = false; // 是否显示出租人与承租人电子租赁合同下载按钮
    private boolean isShowInvoicesButton = false; // 是否显示开票按钮
    private boolean isShowPayDepositButton = false; // 是否显示押金支付按钮
    private boolean isShowDepositChangeEasyrentButton = false; // 是否显示押金转分期按钮
    private boolean isShowExaminationDocButton = false; // 是否显示取车，还车记录按钮
    private boolean isShowVehicleExaminationDetailButton = false; // 是否显示用户车辆检测详情（点检车详情）按钮
    private boolean isShowInsurancePolicyPicButton = false; // 是否显示保单图片按钮

    /**
     * Set together with isShowExaminationDocButton in initContent, which picks "return_car" over
     * "take_car" when both records are uploaded. It is left unchanged when neither is, and the
     * download entry is then hidden.
     */
    private String examinationDocType; // 取车还车记录的文档类型，取车、还车

    /**
     * Checks PERMISSIONS before either PDF download in the popup starts.
     */
    @Bean
    PermissionsChecker permissionsChecker;
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Prefix of the amount-due text; its length marks where the coloured span starts in
     * initContent.
     */
    @StringRes
    String waitingPriceStr;
    @StringRes
    String orderDetailText6_1;
    @StringRes
    String orderDetailText6_3_1;
    @StringRes
    String orderDetailText6_3_2;
    @StringRes
    String comText1;
    @StringRes
    String comText2;
    @StringRes
    String myOrderTitle;

    /**
     * Supplies the detail load, the PDF downloads, addition services and recommended insurance
     * used below.
     */
    @Bean
    OrderService orderService;
    @Bean
    InvoicesService invoicesService;
    @Bean
    CountEvent countEvent;
    @Bean
    PersonalCenterService personalCenterService;

    /**
     * 用于判断是否显示评价对话框
     */
    @Extra
    boolean showAppEvaluation;
    /**
     * Order id from the launching intent. It is used for the detail request and for screens that
     * take the id directly, while other actions use result.getId().
     */
    @Extra
    String mOrderId;
    /**
     * When true, back starts OrderActivity_ instead of running the default back handling.
     */
    @Extra
    boolean backToOrderActivity;
    private ActivityShowOrderDetailBinding binding;

    /**
     * The progress dialog shown here is closed by initContent when a detail arrives. Dividers are
     * added once here because the adapters on these lists are replaced on every reload, and adding
     * decorations there would stack a new divider each time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_order_detail);
        showProgressDialog();

        insurance_recommand_rv.addItemDecoration(new MyDividerItemDecoration(this));
        insurance_puchased_rv.addItemDecoration(new MyDividerItemDecoration(this));
        addition_services_rv.addItemDecoration(new MyDividerItemDecoration(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 让 getIntent() 返回最新的 Intent
        if (intent != null) {
            setIntent(intent);
        }
    }

    /**
     * Runs when the activity is created and again after each supportInvalidateOptionsMenu call
     * from initContent. The action_change item shows only when at least one isShow* flag is true,
     * so an order with no extra actions has no overflow entry.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_detail, menu);
        boolean hasOperationMenu = isShowChangeOrderButton
                || isShowRentDocButton || isShowInvoicesButton || isShowPayDepositButton
                || isShowExaminationDocButton || isShowDepositChangeEasyrentButton
                || isShowVehicleExaminationDetailButton || isShowInsurancePolicyPicButton;
        menu.findItem(R.id.action_change).setVisible(hasOperationMenu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The popup comes from the cache, so its entries match the flags from the latest load. It is
     * anchored under the action_change menu view, and cover_v is shown behind it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_change) {
            getPopupWindow().showAsDropDown(findViewById(R.id.action_change));
            cover_v.setVisibility(View.VISIBLE);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The popup is built on first open and then cached. Its items and the invoice label reflect the
     * flags and result at that open, and each detail load in initContent clears the cache.
     */
    private PopupWindow getPopupWindow() {
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popupwindow_order_change, null, false);
            popupWindow = new PopupWindow(view
                    , ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT
                    , true);
            // This dismiss listener is the only place that hides cover_v, so every path that
            // closes the popup also removes the overlay.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cover_v.setVisibility(View.GONE);
                }
            });

            // A touch on the popup's root that no child consumes closes the popup; returning false
            // leaves the event unconsumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopupWindow();
                    return false;
                }
            });

            // Each block below shows and wires its entry only if its flag was true when the popup
            // was built.
            if (isShowChangeOrderButton) {

                LinearLayout change_order_ll = view.findViewById(R.id.change_order_ll);
                change_order_ll.setVisibility(View.VISIBLE);

                view.findViewById(R.id.change_store_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the store is offered only when the pickup and return stores
                        // have the same id. Any exception, such as a missing store, is printed,
                        // and the popup then stays open because the dismiss call is skipped.
                        try {
                            //改店
                            if (result.getStore().getId().equals(result.getReturn_car_store().getId())) {
                                changeStore();
                            } else { //异地异店取还车订单暂时不支持改店
                                toast("异地异店取还车订单暂不支持修改门店");
                            }
                            dismissPopupWindow();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                view.findViewById(R.id.change_date_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        change_date();
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowRentDocButton) {
                TextView viewRentDocTv = view.findViewById(R.id.view_rent_doc_tv);
                viewRentDocTv.setVisibility(View.VISIBLE);
                viewRentDocTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without storage permission this tap only requests it, with request code
                        // 0, and the download starts on a later tap once permission is granted.
                        // The popup closes in both cases.
                        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionsActivity.startActivityForResult(activity, 0, "[文件存储]", PERMISSIONS);
                        } else {
                            // Downloads the contract PDF for the loaded order and opens the
                            // returned file path with OpenFileUtils.
                            orderService.downloadOrderPdf(activity, result.getId())
                                    .subscribe(new BaseRx2Observer<String>(activity, true) {
                                        @Override
                                        public void onNext(String filePath) {
                                            OpenFileUtils.openFile(ShowOrderDetailActivity.this, new File(filePath));
                                        }
                                    });
                        }
                        dismissPopupWindow();
                    }

                });
            }
            if (isShowExaminationDocButton) {
                TextView viewExaminationDocTv = view.findViewById(R.id.view_examination_doc_tv);
                viewExaminationDocTv.setVisibility(View.VISIBLE);
                viewExaminationDocTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                            PermissionsActivity.startActivityForResult(activity, 0, "[文件存储]", PERMISSIONS);
                        } else {
                            // Uses the order id from the launch intent and the record type chosen
                            // in initContent, so it downloads the return-car record when one
                            // exists.
                            orderService.downloadExaminationPdf(activity, mOrderId, examinationDocType)
                                    .subscribe(new BaseRx2Observer<String>(activity, true) {
                                        @Override
                                        public void onNext(String filePath) {
                                            OpenFileUtils.openFile(ShowOrderDetailActivity.this, new File(filePath));
                                        }
                                    });
                        }
                        dismissPopupWindow();
                    }
                });
            }
            if (isShowInvoicesButton) {
                TextView e_invoices_tv = view.findViewById(R.id.e_invoices_tv);
                // The label is fixed when the popup is built: an invoice with a non-empty id gets
                // the view label, and anything else gets the issue label. The click handler below
                // checks the same condition again at click time.
                if (result.getInvoice_info() != null && !TextUtils.isEmpty(result.getInvoice_info().getId())) {
                    e_invoices_tv.setText("查看发票");
                    e_invoices_tv.setTag(true);
                } else {
                    e_invoices_tv.setText("开具发票");
                }
                e_invoices_tv.setVisibility(View.VISIBLE);
                e_invoices_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When result is null, the click does nothing and the popup stays open.
                        if (result != null) {
                            // 发票未开具则去开票，已开具则查看详情
                            if (result.getInvoice_info() == null || TextUtils.isEmpty(result.getInvoice_info().getId())) {
                                InvoiceActivity_.intent(ShowOrderDetailActivity.this)
                                        .order_ids(result.getId()).start();
                            } else {
                                InvoiceDetailActivity_.intent(ShowOrderDetailActivity.this)
                                        .invoice_type(result.getInvoice_info().getType())
                                        .invoice_id(result.getInvoice_info().getId())
                                        .invoice_category(result.getInvoice_info().getInvoice_category()).start();
                            }
                            dismissPopupWindow();
                        }
                    }
                });
            }

            if (isShowPayDepositButton) {
                TextView pay_deposit_tv = view.findViewById(R.id.pay_deposit_tv);
                pay_deposit_tv.setVisibility(View.VISIBLE);
                pay_deposit_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (result != null) {
                            // The deposit dialog gets the order id and getNeed_deposit_amount from
                            // the current result; a null result makes the tap do nothing and
                            // leaves the popup open.
                            PayRentDepositDialog.getDialog(result.getId(), result.getNeed_deposit_amount())
                                    .show(getSupportFragmentManager(), "PayRentDepositDialog");
                            dismissPopupWindow();
                        }
                    }
                });
            }

            if(isShowDepositChangeEasyrentButton){
                TextView deposit_change_easyrent_tv = view.findViewById(R.id.deposit_change_easyrent_tv);
                deposit_change_easyrent_tv.setVisibility(View.VISIBLE);
                deposit_change_easyrent_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (result != null) {
                            // Passes the order id, type 3 and the amount from
                            // getRemain_to_transact to the conversion dialog; a null result makes
                            // the tap do nothing.
                            DepositToEasyRentDialogFragment_.builder()
                                    .order_deposit_to_easyrent_order_id(result.getId())
                                    .type(3)
                                    .price(result.getRemain_to_transact())
                                    .build()
                                    .show(getSupportFragmentManager(), "DepositToEasyRentDialogFragment");
                            dismissPopupWindow();
                        }
                    }
                });
            }


            if (isShowVehicleExaminationDetailButton) {
                TextView viewVehicleExaminationDetailTv = view.findViewById(R.id.view_vehicle_examination_detail_tv);
                viewVehicleExaminationDetailTv.setVisibility(View.VISIBLE);
                viewVehicleExaminationDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the vehicle examination detail for the order id from the launch
                        // intent.
                        VehicleExaminationDetailActivity_.intent(ShowOrderDetailActivity.this).orderId(mOrderId).start();
                        dismissPopupWindow();
                    }
                });
            }
        }
        return popupWindow;
    }

    /**
     * Does nothing when the popup was never built or is already closed. A real dismiss triggers
     * the listener that hides cover_v.
     */
    private void dismissPopupWindow() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) popupWindow.dismiss();
        }
    }

    /**
     * Needs a loaded result with both stores set. TimeUtils parses the expected take and return
     * strings into Calendar values, and the call passes the current promotion_id list along with
     * the store ids and the order id.
     */
    private void change_date() {
        OrderTimeSelectActivity.startActivity(activity, result.getStore().getId()
                , result.getReturn_car_store().getId()
                , TimeUtils.dfYearMonthDayHourMinute2Calendar(result.getExpected_take_at())
                , TimeUtils.dfYearMonthDayHourMinute2Calendar(result.getExpected_return_at())
                , result.getId()
                , promotion_id);

    }

    /**
     * Seeds the store search with the pickup store's city id and name and with the order id, and
     * passes type 3 as given. Exceptions caused by missing data are printed, and nothing opens.
     */
    private void changeStore() {
        try {
            City nowCity = new City();
            nowCity.setId(result.getStore().getCity_id());
            nowCity.setArea(result.getStore().getCity_name());
            new SearchStoreActivity.IntentBuilder(this).type(3).city(nowCity).order_id(result.getId()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after view injection, so the time sub-views exist before any detail response reaches
     * initContent.
     */
    @SuppressLint("InflateParams")
    @AfterViews
    void afterViews() {
        initTimeId();
    }

    /**
     * Reloads the detail on every resume, so the page reflects changes made on screens opened from
     * here. Each load reruns initContent in full.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderDetail();
    }

    /**
     * Both time blocks include the same layout, so identical ids are resolved inside each
     * container. Searching the whole activity would return the first copy twice.
     */
    @SuppressLint("CutPasteId")
    private void initTimeId() {
        take_day_expected = time_expected.findViewById(R.id.take_day);
        take_hour_expected = time_expected.findViewById(R.id.take_hour);
        duration_expected = time_expected.findViewById(R.id.duration);
        return_day_expected = time_expected.findViewById(R.id.return_day);
        return_hour_expected = time_expected.findViewById(R.id.return_hour);

        take_day_actually = time_actually.findViewById(R.id.take_day);
        take_hour_actually = time_actually.findViewById(R.id.take_hour);
        duration_actually = time_actually.findViewById(R.id.duration);
        return_day_actually = time_actually.findViewById(R.id.return_day);
        return_hour_actually = time_actually.findViewById(R.id.return_hour);
    }

    final void getOrderDetail() {
        // 获取订单信息
        orderService.getOrderDetail(this, mOrderId)
                .subscribe(new BaseRx2Observer<OrderDetail>() {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        // This is called before initContent so the evaluation dialog request
                        // starts as soon as the detail arrives. It is a no-op unless the
                        // showAppEvaluation extra was true, and it runs at most once.
                        showAppEvaluation();
                        initContent(orderDetail);
                        // A null result has already made initContent return early, so the reminder
                        // check is skipped as well.
                        if (orderDetail.getResult() == null) return;

                        // The take-car reminder is offered when validation is unfinished and the
                        // status code is not 2, 3 or 4. showDialogToTakeCarValidate itself limits
                        // it to one appearance per activity instance.
                        int orderStatusCode = orderDetail.getResult().getOrder_status_code();
                        if (!orderDetail.getResult().isTake_car_validate_flow_finished()
                                && orderStatusCode != 2 && orderStatusCode != 3 && orderStatusCode != 4
                        ) {
                            showDialogToTakeCarValidate();
                        }
                    }
                });

    }

    /**
     * Clearing the flag before the request means later resumes never ask again, even if this
     * request fails. A null personal result shows nothing; otherwise the dialog gets the
     * first-rental flag.
     */
    private void showAppEvaluation() {
        if (!showAppEvaluation) {
            return;
        }
        showAppEvaluation = false;

        personalCenterService.getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        if (personalCenter.getResult() == null) {
                            return;
                        }
                        AppEvaluationDialogFragment.showDialog(getSupportFragmentManager()
                                , personalCenter.getResult().isRent_first_time());
                    }
                });
    }

    /**
     * The progress dialog is dismissed even when result is null; in that case the views keep
     * whatever an earlier load painted. Everything after the null check assumes result is set.
     */
    private void initContent(OrderDetail orderDetail) {
        dismissProgressDialog();
        result = orderDetail.getResult();
        if (result == null) return;
        binding.setOrder(result);
        scrollView.setVisibility(View.VISIBLE);
        final int orderStatusC = result.getOrder_status_code();

        // Status codes 0 and 9 show the certification row. It shows the success text when the
        // take-car validation flow is finished and upload_certification_iv otherwise.
        if (orderStatusC == 0 || orderStatusC == 9) {
            upload_certification_lly.setVisibility(View.VISIBLE);
            upload_certification_v.setVisibility(View.VISIBLE);
            if (result.isTake_car_validate_flow_finished()) {
                upload_certification_iv.setVisibility(View.GONE);
                upload_certification_success_tv.setVisibility(View.VISIBLE);
            } else {
                upload_certification_iv.setVisibility(View.VISIBLE);
                upload_certification_success_tv.setVisibility(View.GONE);
            }
        }

        if (StringUtils.isNotBlank(result.getInvoice_unavailable_msg())) {
            warning_1_tv.setVisibility(View.VISIBLE);
            warning_1_tv.setText(result.getInvoice_unavailable_msg());
        }
        // warning_tv is hidden first, then shown here or by a waiting relet below.
        warning_tv.setVisibility(View.GONE);
        if (orderStatusC == 0) {
            warning_tv.setVisibility(View.VISIBLE);
        }
        // The status icon is looked up by name, so code 3 gives mipmap order_status_3;
        // getIdentifier returns 0 when no resource has that name.
        int orderStatusPic = getResources().getIdentifier("order_status_" + orderStatusC, "mipmap", getPackageName());
        orderStatusIv.setImageResource(orderStatusPic);
        // 取车店
        Store store = result.getStore();
        if (store != null) {
            shop_name.setText(StringUtils.trimToEmpty(store.getName()));
            businessHours.setText(StringUtils.trimToEmpty(store.getOpen_time())
                    + "~" + StringUtils.trimToEmpty(store.getClose_time()));
            shop_phone.setText(store.getTel());
            address.setText(StringUtils.trimToEmpty(store.getAddress()));
        }
        // 还车店
        Store return_store = result.getReturn_car_store();
        if (return_store != null) {
            return_shop_name.setText(StringUtils.trimToEmpty(return_store.getName()));
            return_businessHours.setText(StringUtils.trimToEmpty(return_store.getOpen_time())
                    + "~" + StringUtils.trimToEmpty(return_store.getClose_time()));
            return_shop_phone.setText(return_store.getTel());
            return_address.setText(StringUtils.trimToEmpty(return_store.getAddress()));
        }
        // 订单信息
        orderNo.setText("订单号：" + StringUtils.trimToEmpty(result.getOrder_no()));
        // right stays 0 when there is no QR URL, which clears any icon set by an earlier load.
        int right = 0;
        if (!TextUtils.isEmpty(result.getQr_code_url())) {
            right = R.drawable.order_list_qrcode;
        }
        orderNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0);
        // 车辆信息
        OrderDetail.ResultEntity.CarCategoryEntity car = result.getCar_category();
        if (car != null) {
            // Status codes 2 and 3 append the plate from result.getCar(), so category C with plate
            // P gives "C/P"; other codes show the category alone.
            if (orderStatusC == 2 || orderStatusC == 3) {
                car_type_name.setText(StringUtils.trimToEmpty(car.getCategory_name()) + "/" + StringUtils.trimToEmpty(result.getCar().getCar_no()));
            } else {
                car_type_name.setText(StringUtils.trimToEmpty(car.getCategory_name()));
            }
            UiUtils.initCarTagRecyclerView(activity, car_tag_rv, car.getVehicle_tag_values());
            xxxName.setText(StringUtils.trimToEmptyWithBlank(
                    car.getDisplacement(), car.getGear_name(), car.getSeat_qty(), car.getVehicle_name()));
            if (StringUtils.isNotBlank(car.getPreview_new_image_url())) {
                carImage.setImageURI(car.getPreview_new_image_url());
            }
        }

        // 时间信息
        // 预计开始
        take_day_expected.setText(TimeUtils.getOrderDay(result.getExpected_take_at()));
        take_hour_expected.setText(TimeUtils.getOrderHour(result.getExpected_take_at()));
        // The return day gets the (续) suffix whenever the relet log list is not empty, for example
        // after a single relet.
        return_day_expected.setText(TimeUtils.getOrderDay(result.getExpected_return_at()) + (ListUtils.isEmpty(result.getRelet_logs()) ? "" : "(续)"));
        return_hour_expected.setText(TimeUtils.getOrderHour(result.getExpected_return_at()));
        duration_expected.setText(result.getRent_day() + "天");

        // The actual-time block is shown and filled only when the order has a non-blank actual
        // take time.
        if (StringUtils.isNotBlank(result.getActual_take_at())) {
            time_actually_ll.setVisibility(View.VISIBLE);
            time_actually_divider.setVisibility(View.VISIBLE);
            time_actually.setVisibility(View.VISIBLE);
            //实际
            // 取车时间
            take_day_actually.setText(TimeUtils.getOrderDay(result.getActual_take_at()));
            take_hour_actually.setText(TimeUtils.getOrderHour(result.getActual_take_at()));
            // 还车时间
            return_day_actually.setText(TimeUtils.getOrderDay(result.getActual_return_at()));
            return_hour_actually.setText(TimeUtils.getOrderHour(result.getActual_return_at()));
            duration_actually.setText(result.getActual_rent_day() + "天");
        }

        // 预订人信息
        if (StringUtils.isNotBlank(result.getRenting_by())) {
            booking_name_fl.setVisibility(View.VISIBLE);
            booking_tel_fl.setVisibility(View.VISIBLE);
            booking_id_fl.setVisibility(View.VISIBLE);
            booking_name_v.setVisibility(View.VISIBLE);
            booking_tel_v.setVisibility(View.VISIBLE);

            booking_name.setText(StringUtils.trimToEmpty(result.getRenting_by()));
            booking_tel.setText(StringUtils.trimToEmpty(result.getRenting_tel()));
            booking_id.setText(StringUtils.trimToEmpty(result.getRenting_credentials_no()));
        }

        setPriceDetail();
        // Promotion names are joined with newlines and ids with commas. The last newline is then
        // cut off, so names A and B build "A\nB\n" and display "A\nB". Null entries and blank
        // names or ids are skipped.
        if (result.getPromotions() != null) {
            promotion_id = "";
            String discount = "";
            for (OrderDetail.ResultEntity.Promotions promotions : result.getPromotions()) {
                if (promotions == null) continue;
                if (StringUtils.isNotBlank(promotions.getName())) {
                    discount = discount + promotions.getName() + "\n";
                }
                if (StringUtils.isNotBlank(promotions.getId())) {
                    promotion_id = promotion_id + promotions.getId() + ",";
                }
            }
            if (StringUtils.isNotBlank(discount)) {
                String discountText = discount.substring(0, discount.lastIndexOf("\n"));
                if (StringUtils.isNotBlank(discountText)) {
                    discountDetail.setText(discountText);
                    discountDetail.setVisibility(View.VISIBLE);
                    discount_v.setVisibility(View.VISIBLE);
                    discountTitleTV.setVisibility(View.VISIBLE);
                }
            }
        }
        // The relet list is filled only from a non-empty log list. If the first log's status is
        // "waitting", warning_tv is shown with the relet payment deadline text, replacing whatever
        // text it held.
        if (result.getRelet_logs() != null && result.getRelet_logs().size() != 0) {
            reletLineV.setVisibility(View.VISIBLE);
            reletLineV2.setVisibility(View.VISIBLE);
            reletTitleTV.setVisibility(View.VISIBLE);
            reletLV.setVisibility(View.VISIBLE);
            ReletAdapter reletAdapter = new ReletAdapter();
            reletLV.setAdapter(reletAdapter);
            reletAdapter.replaceAll(result.getRelet_logs());

            OrderDetail.ResultEntity.ReletLogsEntity reletLogsEntity = result.getRelet_logs().get(0);
            if (reletLogsEntity != null && "waitting".equals(reletLogsEntity.getRelet_status())) {
                warning_tv.setVisibility(View.VISIBLE);
                warning_tv.setText("续租订单需在3小时内支付，否则系统会自动撤销续租");
            }
        }
        // 违章
        if (ListUtils.isNotEmpty(result.getPeccancies())) {
            breakRuleLineV.setVisibility(View.VISIBLE);
            breakRuleLineV2.setVisibility(View.VISIBLE);
            breakRuleTitleTV.setVisibility(View.VISIBLE);
            breakRuleLV.setVisibility(View.VISIBLE);
            BreakRuleAdapter breakRuleAdapter = new BreakRuleAdapter();
            breakRuleLV.setAdapter(breakRuleAdapter);
            breakRuleAdapter.replaceAll(result.getPeccancies());
        }
        //事故
        if (ListUtils.isNotEmpty(result.getAccidents())) {
            accidentLineV.setVisibility(View.VISIBLE);
            accidentLineV2.setVisibility(View.VISIBLE);
            accidentTitleTV.setVisibility(View.VISIBLE);
            accidentLV.setVisibility(View.VISIBLE);
            accidentLV.setLayoutManager(new LinearLayoutManager(this));
            // The divider is added only when none exists, because reloads reuse this RecyclerView.
            if (accidentLV.getItemDecorationCount() == 0) {
                accidentLV.addItemDecoration(new MyDividerItemDecoration(this, false));
            }
            accidentLV.setAdapter(new AccidentNoteAdapter(R.layout.item_accident_in_order, result.getAccidents()));
        }

        //保险
        initInsuranceData(result);

        // 订单通知
        OrderDetail.ResultEntity.NoticeEntity notices = result.getNotices();
        // Attached order rules are joined without separators, followed by one newline and then,
        // for pre-paid orders only, the pre-pay rules. trimToEmpty removes that newline again when
        // nothing comes before or after it.
        if (notices != null) {
            String orderNotice = "";
            if (ListUtils.isNotEmpty(notices.getOrder_notice_attached_rule())) {
                for (String rules : notices.getOrder_notice_attached_rule()) {
                    orderNotice += rules;
                }
            }
            orderNotice += "\n";

            if (result.is_pre_pay() && ListUtils.isNotEmpty(notices.getPre_pay_limit_attached_rule())) {
                for (String rules : notices.getPre_pay_limit_attached_rule()) {
                    orderNotice += rules;
                }
            }
            order_notification.setText(StringUtils.trimToEmpty(orderNotice));
        }

        // 需要支付的费用
        payPriceTV.setVisibility(View.GONE);
        payLL.setVisibility(View.GONE);
        boolean freeRide = result.is_free_ride();
        if (result.isPay_status()) {
            payLL.setVisibility(View.VISIBLE);
            String dueStr = "";
            if (result.getOrder_group() != null) {
                dueStr = NumberUtils.trimNumber(result.getOrder_group().getDue_payment());
            }
            String sumStr = waitingPriceStr + dueStr + "元";
            SpannableString spannableString = new SpannableString(sumStr);
            spannableString.setSpan(new ForegroundColorSpan(0xffec000e),
                    waitingPriceStr.length(), spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            payPriceTV.setVisibility(View.VISIBLE);
            payPriceTV.setText(spannableString);
        } else {
            // Otherwise the button becomes RELET when relet is permitted and the order is not a
            // free ride. It becomes EVALUTE for status codes 6, 3 and 7 when there is no comment
            // yet. In all other cases payLL stays hidden.
            if (result.isPermit_relet()) {
                if (!freeRide) {
                    operation_tv.setText(RELET);
                    payLL.setVisibility(View.VISIBLE);
                }
            } else if (orderStatusC == 6 || orderStatusC == 3 || orderStatusC == 7) {
                if (StringUtils.isBlank(result.getComment_id())) {
                    operation_tv.setText(EVALUTE);
                    payLL.setVisibility(View.VISIBLE);
                }
            }
        }

        //修改订单
        isShowChangeOrderButton = !freeRide && (orderStatusC == 0 || orderStatusC == 9 || orderStatusC == 10 || orderStatusC == 11);
        //电子合同
        isShowRentDocButton = result.isRenter_sign_data_uploaded();
        //是否能开发票
        isShowInvoicesButton = result.isCan_issue_invoice()
                || result.getInvoice_info() != null && !TextUtils.isEmpty(result.getInvoice_info().getId());
        // 是否可支付押金
        isShowPayDepositButton = result.isCan_pay_deposit();
        //押金转分期
        isShowDepositChangeEasyrentButton = result.isCan_transfer_to_long_term_mortgage() ;
        //租客车辆点检详情
        isShowVehicleExaminationDetailButton = result.isCan_vehicle_examination_detail();
        //是否能下载取还车记录
        if (result.isReturn_car_sign_data_uploaded()) {
            // For the examination record, the return-car record is preferred over the take-car
            // record when both are uploaded.
            isShowExaminationDocButton = true;
            examinationDocType = "return_car";
        } else if (result.isTake_car_sign_data_uploaded()) {
            isShowExaminationDocButton = true;
            examinationDocType = "take_car";
        } else {
            isShowExaminationDocButton = false;
        }

        setAuthType();
        // The open popup is closed and the cache dropped, so the next open rebuilds it from the
        // new flags and invoice state. Invalidating the menu then recomputes whether the overflow
        // item shows.
        dismissPopupWindow();
        popupWindow = null;
        // 订单详情设置完显示 options menu 按钮
        supportInvalidateOptionsMenu();
        initStoreType();
    }

    /**
     * Both type labels are hidden first. They are shown only when the base data enables them and a
     * store's type equals STORE_TYPE_JMD_CN. Each label then reads STORE_TYPE_JMD_CN for a
     * matching store and STORE_TYPE_ZYD_CN otherwise, so a JMD pickup store with any other return
     * type gives the two different labels.
     */
    private void initStoreType() {

        take_store_type_tv.setVisibility(View.GONE);
        return_store_type_tv.setVisibility(View.GONE);

        if (result.getStore() == null || result.getReturn_car_store() == null) {
            return;
        }

        BaseDataService_.getInstance_(activity).getBaseDataObservableRx2(activity)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.getResult() == null) {
                            return;
                        }

                        if (!baseData.getResult().is_show_store_type_when_jmd()) {
                            return;
                        }

                        // result is read when the base data arrives, so the store types come from
                        // the latest loaded detail.
                        String takeStoreType = result.getStore().getStore_type();
                        String returnCarStoreType = result.getReturn_car_store().getStore_type();

                        if (StringUtils.equalsOne(STORE_TYPE_JMD_CN, takeStoreType, returnCarStoreType)) {

                            if (STORE_TYPE_JMD_CN.equals(takeStoreType)) {
                                take_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_JMD_CN));
                            } else {
                                take_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_ZYD_CN));
                            }

                            if (STORE_TYPE_JMD_CN.equals(returnCarStoreType)) {
                                return_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_JMD_CN));
                            } else {
                                return_store_type_tv.setText(MessageFormat.format(" | {0}", STORE_TYPE_ZYD_CN));
                            }

                            take_store_type_tv.setVisibility(View.VISIBLE);
                            return_store_type_tv.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }


    /**
     * Starts the addition-service request, and starts the recommended-insurance request only when
     * no insurance was purchased. Purchased insurance is listed directly from the order, and the
     * recommended list is then hidden.
     */
    private void initInsuranceData(OrderDetail.ResultEntity orderEntity) {
        insurance_line_10dp_v.setVisibility(View.GONE);

        getStoreAdditionServices();

        List<OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity> insuranceDatas = orderEntity.getOta_insurance_order_info();
        if (ListUtils.isEmpty(insuranceDatas)) {
            getRecommandInsurance(orderEntity.getExpected_take_at(), orderEntity.getExpected_return_at());
        } else {
            insurance_recommand_rv.setVisibility(View.GONE);
            insurance_line_v.setVisibility(View.VISIBLE);
            insurance_puchased_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity>(
                    this, R.layout.item_order_detail_insurance_purchased, insuranceDatas
                    ) {
                        @Override
                        protected void convert(ViewHolder holder, OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity orderInfoEntity, int position) {
                            holder.setText(R.id.insurance_name_tv, orderInfoEntity.getInsurance_type_zh());
                            holder.setText(R.id.insurance_hint_tv, orderInfoEntity.getPurchase_hint());
                            // Each purchased row opens the insurance detail for the launch
                            // intent's order id and that row's insurance type.
                            holder.setOnClickListener(R.id.to_insurance_detail_lly, v -> {
                                AccidentInsuranceDetailActivity.startActivityWithExtras(ShowOrderDetailActivity.this, mOrderId, orderInfoEntity.getInsurance_type());
                            });
                        }
                    }
            );
        }
    }

    /**
     * Loads addition service groups for the pickup store and the expected period in "show" mode,
     * passing null for the last two arguments. An empty result hides the list and leaves the
     * separator as initInsuranceData set it.
     */
    private void getStoreAdditionServices() {
        orderService.getStoreAdditionServicesGroup(this
                , result.getStore().getId()
                , "show"
                , result.getId()
                , result.getExpected_take_at()
                , result.getExpected_return_at()
                , null
                , null
        ).subscribe(new BaseRx2Observer<StoreAdditionServicesGroupEntity>() {
            @Override
            public void onNext(StoreAdditionServicesGroupEntity entity) {

                if (ListUtils.isEmpty(entity.getResult())) {
                    addition_services_rv.setVisibility(View.GONE);
                    return;
                }

                insurance_line_10dp_v.setVisibility(View.VISIBLE);
                addition_services_rv.setVisibility(View.VISIBLE);
                addition_services_rv.setAdapter(new CommonAdapter<StoreAdditionServicesGroupEntity.ResultEntity>(activity, R.layout.item_order_detail_addition_service, entity.getResult()) {
                    @Override
                    protected void convert(ViewHolder holder, StoreAdditionServicesGroupEntity.ResultEntity resultEntity, int position) {

                        // Each group row shows only its first addition. The price gets the 起
                        // suffix when the group holds more than one addition, so three additions
                        // give the per-day text followed by 起. Rows with no additions or a null
                        // first entry are left unfilled.
                        List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = resultEntity.getAdditions();

                        if (ListUtils.isEmpty(additions)) {
                            return;
                        }

                        final StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity addition = additions.get(0);
                        final int additionSize = additions.size();

                        if (addition == null) {
                            return;
                        }

                        holder.setText(R.id.name_tv, addition.getItem_name())
                                .setText(R.id.price_per_day_tv, addition.getPricePerDayDesc() + (additionSize == 1 ? "" : "起"))
                                .setOnClickListener(R.id.name_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle(addition.getItem_name())
                                                .setMessage(addition.getItem_desc())
                                                .setPositiveButton("确定", null)
                                                .show();
                                    }
                                })
                                .setOnClickListener(R.id.buy_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //购买
                                        AdditionServicePurchaseDialogFragment.showDialog(
                                                getSupportFragmentManager(),
                                                resultEntity,
                                                result,
                                                () -> additionAndInsurancePurchasedSuccess()
                                        );
                                    }
                                });

                        // The mark badge is shown only for a non-blank mark and is hidden
                        // otherwise, because recycled rows may carry an earlier badge.
                        TextView textView = holder.getView(R.id.icon_tv);
                        if (StringUtils.isNotBlank(addition.getMark())) {
                            textView.setText(addition.getMark());
                            textView.setBackgroundResource(R.drawable.rectangle_fb8800);
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.GONE);
                        }

                        OrderConfirmAdditionServicesAdapter.setTags(
                                activity,
                                holder.getView(R.id.tags_rv),
                                addition.getTags()
                        );

                    }
                });
            }
        });
    }

    /**
     * Requested only when the order has no purchased insurance. Nothing is shown when the result,
     * its data or the data list is empty.
     */
    private void getRecommandInsurance(String expectedTakeAt, String expectedReturnAt) {
        orderService.getRecommedInsurance(
                this
                , result.getId()
                , expectedTakeAt
                , expectedReturnAt
                , "show"
        ).subscribe(new BaseRx2Observer<InsuranceRecommandEntity>() {
            @Override
            public void onNext(InsuranceRecommandEntity insuranceRecommandEntity) {

                if (insuranceRecommandEntity.getResult() == null || insuranceRecommandEntity.getResult().getData() == null) {
                    return;
                }

                List<InsuranceRecommandEntity.ResultEntity.DataEntity> data = insuranceRecommandEntity.getResult().getData();
                if (ListUtils.isEmpty(data)) {
                    return;
                }

                insurance_line_10dp_v.setVisibility(View.VISIBLE);
                insurance_recommand_rv.setVisibility(View.VISIBLE);

                insurance_recommand_rv.setAdapter(new CommonAdapter<InsuranceRecommandEntity.ResultEntity.DataEntity>(
                        ShowOrderDetailActivity.this, R.layout.item_order_detail_addition_service, data) {
                    @Override
                    protected void convert(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity, int position) {

                        final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = dataEntity.getAttributes();
                        // Rows reuse the addition-service item layout. They show the type name and
                        // the per-day price with the 元/份/天 unit, and put the provider name into
                        // icon_tv, where addition rows show their mark badge.
                        holder.setText(R.id.name_tv, attributes.getInsurance_type_zh())
                                .setText(R.id.price_per_day_tv, attributes.getPrice_per_day() + "元/份/天")
                                .setText(R.id.icon_tv, attributes.getProvider_name_zh())
                                .setOnClickListener(R.id.name_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each help guide line is followed by a newline, so guides
                                        // G1 and G2 give "G1\nG2\n" as the dialog message.
                                        StringBuilder guideBuilder = new StringBuilder();
                                        for (String guide : attributes.getHelp_info().getGuide()) {
                                            guideBuilder.append(guide).append("\n");
                                        }
                                        new AlertDialog.Builder(ShowOrderDetailActivity.this)
                                                .setTitle(attributes.getInsurance_type_zh())
                                                .setMessage(guideBuilder.toString())
                                                .setPositiveButton("确定", null)
                                                .show();
                                    }
                                })
                                .setOnClickListener(R.id.buy_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The purchase dialog gets the order id and the
                                        // recommended entry, and its success callback reloads the
                                        // detail.
                                        InsurancePurchaseDialogFragment.showDiloag(
                                                getSupportFragmentManager()
                                                , result.getId()
                                                , dataEntity
                                                , () -> additionAndInsurancePurchasedSuccess()
                                        );

                                    }
                                });

                        OrderConfirmAdditionServicesAdapter.setTags(
                                activity,
                                holder.getView(R.id.tags_rv),
                                attributes.getHelp_info().getTags()
                        );

                    }
                });
            }
        });
    }

    /**
     * Shared success callback for both purchase dialogs. Reloading reruns initContent and so
     * rebuilds every section, including insurance and the popup.
     */
    private void additionAndInsurancePurchasedSuccess() {
        toast("购买成功");
        getOrderDetail();
    }

    /**
     * The total comes from the order group amount. Rows are created only when a price detail list
     * exists, and each shows its name and value in the "{0}元" format.
     */
    private void setPriceDetail() {

        totalPrice.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getOrder_group().getAmount())));

        final List<OrderDetail.ResultEntity.PriceDetailEntity> price_detail = result.getPrice_detail();
        if (price_detail == null) {
            return;
        }
        price_detail_rv.setNestedScrollingEnabled(false);
        CommonAdapter commonAdapter = new CommonAdapter<OrderDetail.ResultEntity.PriceDetailEntity>(this, R.layout.item_order_price_detail, price_detail) {
            @Override
            public void convert(ViewHolder holder, OrderDetail.ResultEntity.PriceDetailEntity priceDetailEntity, int position) {
                holder.setText(R.id.price_value_tv, MessageFormat.format("{0}元", NumberUtils.trimNumber(priceDetailEntity.getValue())));
                final TextView price_name_tv = holder.getView(R.id.price_name_tv);
                price_name_tv.setText(priceDetailEntity.getName());
                final RecyclerView other_price_rv = holder.getView(R.id.other_price_rv);
                List<OrderDetail.ResultEntity.PriceDetailEntity> other_price_detail = priceDetailEntity.getPrice_detail();
                if (ListUtils.isNotEmpty(other_price_detail)) {
                    // The nested lists do not take part in nested scrolling, so they do not scroll
                    // apart from the enclosing page.
                    other_price_rv.setNestedScrollingEnabled(false);
                    other_price_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.PriceDetailEntity>(ShowOrderDetailActivity.this, R.layout.item_order_price_detail, other_price_detail) {
                        @Override
                        protected void convert(ViewHolder holder, OrderDetail.ResultEntity.PriceDetailEntity entity, int position) {
                            holder.setText(R.id.price_name_tv, "    " + entity.getName());
                            holder.setText(R.id.price_value_tv, MessageFormat.format("{0}元", NumberUtils.trimNumber(entity.getValue())));
                        }
                    });
                    price_name_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                    price_name_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击展开或收起明细
                            boolean tag = v.getTag() instanceof Boolean && (boolean) v.getTag();
                            // The tag holds the expanded state, and a missing tag counts as
                            // collapsed. The first tap sets it true, shows the nested list and
                            // switches to the up arrow; the second tap reverses all three.
                            v.setTag(!tag);
                            price_name_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, tag ? R.drawable.down_arrow : R.drawable.up_arrow, 0);
                            other_price_rv.setVisibility(tag ? View.GONE : View.VISIBLE);
                        }
                    });
                }
            }
        };
        price_detail_rv.setAdapter(commonAdapter);
    }

    /**
     * Both pre-authorization amounts are always written. The rest needs both the auth type key and
     * the map of available types. The "zmxy" icon is set before the entry is checked, so it
     * appears even when the map has no entry for that key.
     */
    private void setAuthType() {
        TextView take_car_auth_price_tv = findViewById(R.id.take_car_auth_price_tv);
        TextView peccancy_auth_price_tv = findViewById(R.id.peccancy_auth_price_tv);
        take_car_auth_price_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getPre_authorization_price())));
        peccancy_auth_price_tv.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(result.getPeccancy_pre_auth_price())));
        String authType = result.getCredit_auth_type();
        Map<String, OrderDetail.ResultEntity.AuthEntity> authTypeMap = result.getAvailable_auth_types();
        if (authTypeMap == null || TextUtils.isEmpty(authType)) {
            return;
        }
        TextView take_car_auth_type_tv = findViewById(R.id.take_car_auth_type_tv);
        final OrderDetail.ResultEntity.AuthEntity authEntity = authTypeMap.get(authType);
        boolean isZhima = "zmxy".equals(authType);
        if (isZhima) {
            take_car_auth_type_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zhima_icon_for_order_detail, 0, 0, 0);
        }
        if (authEntity == null) {
            return;
        }
        String name = authEntity.getName();
        ((TextView) findViewById(R.id.auth_type_tv)).setText(name);
        setGoAuthText(authEntity, isZhima);
    }

    /**
     * A "discounted" pre-auth status gets the outlined style and no click action; any other status
     * gets the filled style and a click handler. The hint text decides whether the go-auth frame
     * shows, and the label is always written to take_car_auth_type_tv.
     */
    private void setGoAuthText(final OrderDetail.ResultEntity.AuthEntity authEntity, boolean isZhima) {
        TextView take_car_auth_type_tv = findViewById(R.id.take_car_auth_type_tv);
        TextView take_car_go_auth_tv = findViewById(R.id.take_car_go_auth_tv);
        View take_car_go_auth_fl = findViewById(R.id.take_car_go_auth_fl);

        String text = authEntity.getTake_car_pre_auth_hint();
        // The amount is captured when the handler is built, so a tap uses the amount from that
        // load. It is sent as a string, so 2000.0f becomes "2000.0".
        float preAuthorizationPrice = result.getPre_authorization_price();
        String label = authEntity.getTake_car_pre_auth_label();
        if ("discounted".equals(authEntity.getTake_car_pre_auth_status())) {
            take_car_go_auth_tv.setBackgroundResource(R.drawable.rectangle_order_detail_auth);
            take_car_go_auth_tv.setTextColor(0xff18b395);
            take_car_go_auth_tv.setOnClickListener(null);
        } else {
            take_car_go_auth_tv.setBackgroundColor(0xff18b395);
            take_car_go_auth_tv.setTextColor(0xffffffff);
            take_car_go_auth_tv.setOnClickListener(v -> {
                // Available entries start the Alipay freeze only for the zmxy type; a tap on other
                // available types does nothing. Unavailable entries show the entry's reason as a
                // toast.
                if (authEntity.isAvailable()) {
                    if (isZhima) {
                        CreditAuthService_.getInstance_(ShowOrderDetailActivity.this)
                                .freezeAlipayFundAuth(ShowOrderDetailActivity.this, result.getId(), "CREDIT_AUTH", preAuthorizationPrice + "", "YOUR_ALIPAY_APP_ID")
                                .subscribe(new BaseRx2Observer<AlipayAuthEntity>(ShowOrderDetailActivity.this, true) {
                                    @Override
                                    public void onNext(AlipayAuthEntity entity) {
                                        // This local result is the Alipay auth response and
                                        // shadows the order field for the rest of this callback.
                                        AlipayAuthEntity.ResultEntity1 result = entity.getResult();
                                        // pay takes two callbacks. The first reloads the detail
                                        // directly; the second checks the fund auth by transaction
                                        // number and reloads after that request succeeds.
                                        new AliPayUtils().pay(ShowOrderDetailActivity.this, result.getSrc()
                                                , () -> getOrderDetail()
                                                , () -> {
                                                    CreditAuthService_.getInstance_(ShowOrderDetailActivity.this)
                                                            .checkAlipayFundAuth(ShowOrderDetailActivity.this, result.getTransaction_number())
                                                            .subscribe(new BaseRx2Observer<BaseEntity>(ShowOrderDetailActivity.this, true) {
                                                                @Override
                                                                public void onNext(BaseEntity baseEntity) {
                                                                    getOrderDetail();
                                                                }
                                                            });
                                                }
                                        );
                                    }
                                });
                    }
                } else {
                    toast(authEntity.getReason());
                }
            });
        }

        take_car_auth_type_tv.setText(label);
        if (TextUtils.isEmpty(text)) {
            take_car_go_auth_fl.setVisibility(View.GONE);
        } else {
            take_car_go_auth_fl.setVisibility(View.VISIBLE);
            findViewById(R.id.go_auth_start_line_v).setVisibility(View.VISIBLE);
            take_car_go_auth_tv.setText(text);
        }
    }

    /**
     * Dispatches on the button's current text. EVALUTE opens the evaluation screen and RELET the
     * relet detail; any other text opens the payment screen with 6 for free-ride orders and 2
     * otherwise. The default branch reads result, so it needs a finished load.
     */
    @Click
    void operation_tv(View view) {
        TextView textView = (TextView) view;
        String text = textView.getText().toString();
        switch (text) {
            case EVALUTE:
                OrderEvaluateActivity_.intent(this).orderId(mOrderId).fromShowOrderDetail(true).start();
                break;
            case RELET:
                ReletDetailActivity.startActivity(this, mOrderId);
                break;
            default:
                if (result.is_free_ride()){
                    PayActivity.startActivity(activity, mOrderId, 6);
                }else{
                    PayActivity.startActivity(activity, mOrderId, 2);
                }
                break;
        }
    }

    /**
     * Opens the store search on the pickup store; the return-address handler below does the same
     * with the return store.
     */
    @Click
    void address() {
        new SearchStoreActivity.IntentBuilder(this)
                .type(3)
                .store(result.getStore())
                .start();
    }

    @Click
    void return_address() {
        new SearchStoreActivity.IntentBuilder(this)
                .type(3)
                .store(result.getReturn_car_store())
                .start();
    }

    /**
     * Opens identity validation with the driving-license flag only while the take-car flow is
     * unfinished. Both the certification row and the reminder dialog's positive button lead here.
     */
    @Click
    void upload_certification_lly() {
        if (result != null && !result.isTake_car_validate_flow_finished()) {
            Intent intent = new Intent(this, IdentityMainActivity.class);
            intent.putExtra("ARG_SHOW_DRIVING_LICENSE_VALIDATE", true);
            startActivity(intent);
        }
    }

    /**
     * Violation adapter that reuses convertView when one is given, builds a new item view
     * otherwise, and binds the row's data to it.
     */
    private class BreakRuleAdapter extends SimpleBaseAdapter<OrderDetail.ResultEntity.BreakRule> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderDetailBreakRuleItem orderDetailBreakRuleItem;
            if (convertView == null) {
                orderDetailBreakRuleItem = OrderDetailBreakRuleItem_
                        .build(ShowOrderDetailActivity.this);
            } else {
                orderDetailBreakRuleItem = (OrderDetailBreakRuleItem) convertView;
            }
            orderDetailBreakRuleItem.bind(getItem(position));
            return orderDetailBreakRuleItem;
        }
    }

    /**
     * Relet adapter with the same reuse-or-build pattern as the violation adapter, binding one
     * relet log per row.
     */
    private class ReletAdapter extends SimpleBaseAdapter<OrderDetail.ResultEntity.ReletLogsEntity> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderDetailReletItem orderDetailReletItem;
            if (convertView == null) {
                orderDetailReletItem = OrderDetailReletItem_
                        .build(ShowOrderDetailActivity.this);
            } else {
                orderDetailReletItem = (OrderDetailReletItem) convertView;
            }
            orderDetailReletItem.bind(getItem(position));
            return orderDetailReletItem;
        }
    }

    /**
     * Shows the QR dialog for the current result's URL; it reads result directly, so it needs a
     * finished load.
     */
    public void onClickQRCode(View view) {
        OrderDetailQRCodeDialogFragment.showDialog(getSupportFragmentManager(), result.getQr_code_url());
    }

    /**
     * 跳转订单详情
     *
     * @param context 上下文
     * @param orderId 订单ID
     */
    public static void actionStart(Context context, String orderId) {
        actionStart(context, orderId, false);
    }

    /**
     * Starts with only the order id, so both boolean extras stay false.
     */
    public static void actionStart(Context context, String orderId, Order.ResultEntity.OrdersEntity ordersEntity) {
        ShowOrderDetailActivity_.intent(context).mOrderId(orderId).start();
    }

    /**
     * Delegates with showAppEvaluation set to false.
     */
    public static void actionStart(Context context, String orderId, boolean backToOrderActivity) {
        actionStart(context, orderId, backToOrderActivity, false);
    }

    /**
     * Each actionStart overload either ends here or builds the same intent with fewer extras.
     */
    public static void actionStart(Context context, String orderId, boolean backToOrderActivity, boolean showAppEvaluation) {
        ShowOrderDetailActivity_.intent(context).mOrderId(orderId).backToOrderActivity(backToOrderActivity).showAppEvaluation(showAppEvaluation).start();
    }

    /**
     * The popup is closed first. Then either the order list is started or the default back
     * handling runs, depending on the launch extra.
     */
    @Override
    public void onBackPressed() {
        dismissPopupWindow();
        if (backToOrderActivity) {
            startActivity(OrderActivity_.class);
        } else {
            super.onBackPressed();
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Per-instance flag, so the reminder appears at most once while this activity lives, even
     * though every resume reloads the detail.
     */
    private boolean isShowDialogTakeCarValidateFirst = true;

    /**
     * 弹出去完善信息的提示对话框
     */
    private void showDialogToTakeCarValidate() {
        if (isShowDialogTakeCarValidateFirst) {
            isShowDialogTakeCarValidateFirst = false;
        } else {
            return;
        }

        // The positive button runs the same handler as tapping the certification row; the negative
        // button has no listener.
        new DialogUtils.Builder(this)
                .setMessage("您的取车前待办事项还未完成，提前完善信息可节省您的取车时间哦")
                .setTitle("注意")
                .setNegativeButton("我再想想", null)
                .setPositiveButton("去完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upload_certification_lly();
                    }
                })
                .show();
    }
}
