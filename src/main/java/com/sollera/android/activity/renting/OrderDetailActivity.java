/*
 * Shows an order check-out page in a WebView and lets the page's JavaScript call back into native
 * screens. On create, two PublishSubjects are routed through RxUtils.activityResult, so that when
 * the page asks to bind a card or apply for credit, the result of the launched screen calls a
 * JavaScript function on the page. The launch extras are then read, and afterViews does one of two
 * things. If no url was passed, it builds the check-order URL from the cached city, the stores,
 * the times and the car type. Otherwise it loads the given url with app parameters added.
 */
package com.sollera.android.activity.renting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.baidu.mobstat.StatService;
import com.sollera.android.ApplicationReocar;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebAndMapNaviActivity;
import com.sollera.android.activity.creditcard.CreditCardBindingActivity;
import com.sollera.android.activity.easyrent.EasyRentApplyActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.zhimacredit.JdCreditApplyActivity;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.CarTypeEntity;
import com.sollera.android.model.City;
import com.sollera.android.model.Store;
import com.sollera.android.model.User;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.ArgUtils_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.sollera.android.utils.alipay.AliPayUtils;

import io.reactivex.subjects.PublishSubject;

import org.androidannotations.annotations.EActivity;
import org.apache.commons.lang.StringUtils;

/**
 * 订单详情
 */
@EActivity
public class OrderDetailActivity extends BaseWebAndMapNaviActivity {
    private CarTypeEntity car_type;
    private Store take_store;
    private Store return_store;
    private String take_at;
    private String return_at;
    private String order_channel_id;
    private String url;
    /**
     * Each Intent pushed here by bindBankCard is turned into an ActivityResult stream by
     * RxUtils.activityResult, and each result tells the page to handle the card binding.
     */
    private PublishSubject<Intent> bankCardSubject = PublishSubject.create();
    private PublishSubject<Intent> xbxySubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because setting it is what assigns webView, and
        // afterViews needs webView.
        setContentView(R.layout.activity_base_web);
        init();
    }


    private void init() {
        // Both subscriptions are made before any page loads. A PublishSubject drops items sent
        // while it has no subscriber, so a request from the page could otherwise be lost.
        bankCardSubject
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        // This runs for any ActivityResult, whatever its result code.
                        webView.loadUrl("javascript:OrderDetailInterface.onBindCreditCard()");
                    }
                });

        xbxySubject.compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        webView.loadUrl("javascript:OrderDetailInterface.onApplyXbxy()");
                    }
                });


        initVariable();
        afterViews();
    }


    /**
     * Missing extras come back as null. take_store, return_store and car_type are dereferenced
     * only on the path where no url was passed.
     */
    private void initVariable() {
        Intent intent = this.getIntent();
        take_store = (Store) intent.getSerializableExtra("ARG_TAKE_STORE");
        return_store = (Store) intent.getSerializableExtra("ARG_RETURN_STORE");
        car_type = (CarTypeEntity) intent.getSerializableExtra("ARG_CAR_TYPE");
        take_at = intent.getStringExtra("ARG_TAKE_TIME");
        return_at = intent.getStringExtra("ARG_RETURN_TIME");
        order_channel_id = intent.getStringExtra("ARG_ORDER_CHANNEL_ID");
        url = intent.getStringExtra("url");
    }

    @SuppressLint("AddJavascriptInterface")
    private void afterViews() {
        // The cached user must have a result, because both paths can read its auth token.
        User user = LoginService_.getInstance_(activity).getUserFromCache();
        // The bridge is registered before loadUrl so the page's scripts can see
        // OrderDetailInterface from their first run. The JavaScript callbacks elsewhere in this
        // class use the same name.
        webView.addJavascriptInterface(new OrderDetailInterface(), "OrderDetailInterface");
        StringBuilder builder;
        // An empty or missing url extra means a new order, and its query is assembled from the
        // launch extras. Any other value is reused as given.
        if (TextUtils.isEmpty(url)) {
            BaseService baseService = BaseService_.getInstance_(activity);
            City city = baseService.getDataFromCache(CityDao_.getInstance_(activity));
            // On this path isHotelOrder is always false and the app_version sent is a fixed text.
            builder = new StringBuilder(ApplicationReocar.M_STAND_URL)
                    .append("orders/check_order?")
                    .append("api_refer=android&app_version=1.0.0")
                    .append("&auth_token=").append(user.getResult().getAuth_token())
                    .append("&cityId=").append(city.getId())
                    .append("&cityName=").append(city.getArea())
                    .append("&shopId=").append(take_store.getId())
                    .append("&shopIdReturn=").append(return_store.getId())
                    .append("&startTime=").append(take_at)
                    .append("&endTime=").append(return_at)
                    .append("&carTypes=").append(car_type.getId())
                    .append("&isHotelOrder=").append(false);
            // The channel id, latitude and longitude are each added only when they are non-blank,
            // so a blank cached LAT leaves the parameter out rather than sending an empty value.
            if (StringUtils.isNotBlank(order_channel_id)) {
                builder.append("&order_channel_id=").append(order_channel_id);
            }
            String lat = (String) baseService.cache.get(PreferenceDao.LAT);
            if (StringUtils.isNotBlank(lat)) {
                builder.append("&latitude=").append(lat);
            }
            String lng = (String) baseService.cache.get(PreferenceDao.LNG);
            if (StringUtils.isNotBlank(lng)) {
                builder.append("&longitude=").append(lng);
            }
            webView.loadUrl(builder.toString());
        } else {
            // Parameters are joined with & and no ? is added, so the url must already carry a
            // query. For example, p?id=7 becomes p?id=7&api_refer=android&app_version=1.0.0.
            builder = new StringBuilder(url)
                    .append("&api_refer=android&app_version=1.0.0");
            // The auth token is appended only when the url shares the host and scheme of
            // M_STAND_URL.
            if (isStandSite(url)) {
                builder.append("&auth_token=").append(user.getResult().getAuth_token());
            }
            webView.loadUrl(builder.toString());
        }
    }

    /**
     * Compares host and scheme ignoring case, and ignores port and path. The same host in
     * different letter case matches, while an http target against an https base does not. A target
     * with no host gives false.
     */
    private boolean isStandSite(String target) {
        Uri base = Uri.parse(ApplicationReocar.M_STAND_URL);
        Uri uri = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Page JavaScript calls these methods on a WebView bridge thread, not the UI thread, and each
     * call reaches into the enclosing activity.
     */
    final class OrderDetailInterface {
        @JavascriptInterface
        public void createdOrder(String orderId, String totalFeeStr, String OutTradeStr) {
            try {
                PayActivity.startActivity(activity, (orderId), 2);
                StatService.onEvent(OrderDetailActivity.this, "createdOrder", "订单确认页-提交订单");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void invalidToken() {
            try {
                ToastUtils.showShort(invalidToken);
                LoginActivity.startActivity(OrderDetailActivity.this);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showToast(String msg) {
            try {
                ToastUtils.showLong(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showToast(String msg, int duration) {
            try {
                ToastUtils.show(msg, duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void launchNavigation(String lat, String lng) {
            openNaviList(Double.parseDouble(lat), Double.parseDouble(lng), "酒店");
        }

        @JavascriptInterface
        public void bindBankCard() {
            // Pushing onto bankCardSubject hands the Intent to the result handling set up in init,
            // which later calls onBindCreditCard on the page.
            bankCardSubject.onNext(new Intent(OrderDetailActivity.this, CreditCardBindingActivity.class));
        }

        @JavascriptInterface
        public void applyXbxy(String characters) {
            xbxySubject.onNext(JdCreditApplyActivity.getIntent(OrderDetailActivity.this, characters));
        }

        @JavascriptInterface
        public void freezeAlipayFundAuth(String orderInfo) {
            // webView.post moves loadUrl onto the UI thread, where WebView calls must run.
            new AliPayUtils().pay(OrderDetailActivity.this, orderInfo, () -> {
                webView.post(() -> webView.loadUrl("javascript:OrderDetailInterface.onFreezeAlipayFundAuth()"));
            });
        }

        @JavascriptInterface
        public void applyEasyrent() {
            startActivity(EasyRentApplyActivity.class);
        }

        @JavascriptInterface
        public void JumpToView(String param) {
            // The bridge object itself is passed as the third argument.
            ArgUtils_.getInstance_(activity).startActivity(activity, param, this);
        }
    }
}
