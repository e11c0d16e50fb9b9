/*
 * Hosts the web page that confirms a free-ride order. afterViews registers a JavaScript bridge,
 * builds the page URL from the launch extras and the cached auth token, and loads it into the
 * WebView. The page calls back through OrderDetailInterface to show toasts, to send an expired
 * session to login, or to move to payment once the order is created. getIntent packs the extras
 * for a caller, and a RESULT_OK return with request code 0 rebuilds and reloads the page.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.sollera.android.ApplicationReocar;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebAndMapNaviActivity;
import com.sollera.android.activity.order.PayActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.model.User;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_base_web)
public class HitchhikingOrderConfirmActivity extends BaseWebAndMapNaviActivity {
    @Extra
    String mFreeId;
    @Extra
    int mTakeCityId;
    @Extra
    String mTakeStoreId;
    @Extra
    String mReturnStoreId;
    @Extra
    String mTakeTime;
    @Extra
    String mReturnTime;
    @Extra
    String mCarId;

    @AfterViews
    public void afterViews() {
        try{
            User user = loginService.getUserFromCache();
            // Registered before loadUrl so the page can call the bridge through the global name
            // "OrderDetailInterface" from its first script.
            webView.addJavascriptInterface(new OrderDetailInterface(), "OrderDetailInterface");
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(false); //取消缩放按钮
            // The page loads only when a non-blank token is cached. Otherwise a toast is shown and
            // the WebView stays empty.
            if(user != null && user.getResult() != null && StringUtils.isNotBlank(user.getResult().getAuth_token())) {
                // The query string is built from the cached token plus the seven launch extras, in
                // a fixed order.
                StringBuilder sb = new StringBuilder(ApplicationReocar.M_STAND_URL)
                        .append("book_car/order_confirm_free_ride?")
                        .append("api_refer=android&app_version=1.0.0")
                        .append("&auth_token=").append(user.getResult().getAuth_token())
                        .append("&free_id=").append(mFreeId)
                        .append("&cityId=").append(mTakeCityId)
                        .append("&shopId=").append(mTakeStoreId)
                        .append("&shopIdReturn=").append(mReturnStoreId)
                        .append("&startTime=").append(mTakeTime)
                        .append("&endTime=").append(mReturnTime)
                        .append("&carTypes=").append(mCarId);
                webView.loadUrl(sb.toString());
            }else {
                ToastUtils.showShort("获取信息失败，请重新登录");
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort("获取信息失败，请重新登录");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // Only request code 0 with RESULT_OK reloads the page. super.onActivityResult is
            // reached only in that case.
            if (requestCode == 0) {
                afterViews();
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onBackPressed(){
        // Closes the activity directly and skips the superclass back handling.
        finish();
    }

    /**
     * 页面接口
     */
    final class OrderDetailInterface {
        OrderDetailInterface(){
        }

        /**
         * Each bridge method catches its own exceptions, so an error in a call from the page never
         * leaves the method.
         */
        @JavascriptInterface
        public void showToast(String content) {
            try{
                ToastUtils.showLong(content);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showToast(String content, int isLong) {
            try{
                // isLong is passed straight to ToastUtils.show as its duration argument.
                ToastUtils.show(content,isLong);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void invalidToken() {
            try{
                ToastUtils.showShort(invalidToken);
                // Opens login and finishes this page, so the user does not come back to a page
                // holding the stale token.
                LoginActivity.startActivity(HitchhikingOrderConfirmActivity.this);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void createdOrder(String orderId,String typeId,String total) {
            try{
                // 生成订单成功，跳转到支付页面
                PayActivity.startActivity(HitchhikingOrderConfirmActivity.this.activity, orderId, 5);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the launch Intent carrying all seven extras without starting anything, so the caller
     * chooses how to start it.
     */
    public static Intent getIntent(Context context,String mFreeId,int mTakeCityId,String mTakeStoreId,String mReturnStoreId,String mTakeTime,String mReturnTime,String mCarId){
        return HitchhikingOrderConfirmActivity_.intent(context)
                .mFreeId(mFreeId)
                .mTakeCityId(mTakeCityId)
                .mTakeStoreId(mTakeStoreId)
                .mReturnStoreId(mReturnStoreId)
                .mTakeTime(mTakeTime)
                .mReturnTime(mReturnTime)
                .mCarId(mCarId)
                .get();
    }
}
