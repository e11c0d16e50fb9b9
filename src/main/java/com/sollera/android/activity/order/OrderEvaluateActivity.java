/*
 * Shows an order's evaluation page in a WebView and responds to calls from that page. afterViews
 * reads the cached user's auth token and registers OrderDetailInterface under the JavaScript name
 * OrderDetailInterface. It then loads the evaluate page for orderId, passing the token and client
 * information as query parameters. When the page reports success, the screen opens either the
 * order detail or the order list, depending on fromShowOrderDetail.
 */
package com.sollera.android.activity.order;

import android.webkit.JavascriptInterface;

import com.sollera.android.ApplicationReocar;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseWebActivity;
import com.sollera.android.model.User;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_base_web)
public class OrderEvaluateActivity extends BaseWebActivity {
    /**
     * Stays empty when no cached user or user result exists; the page is then loaded with an empty
     * auth_token parameter.
     */
    private String auth_token = "";

    @Extra
    String orderId;
    @Extra
    boolean fromShowOrderDetail;

    /**
     * Runs after webView has been assigned, because it registers the interface on it and loads the
     * page.
     */
    @AfterViews
    void afterViews() {
        User user = loginService.getUserFromCache();
        if (user != null && user.getResult() != null) {
            auth_token = user.getResult().getAuth_token();
        }
        // The interface is added before loadUrl, so the page's scripts can reach it from the
        // start.
        webView.addJavascriptInterface(new OrderDetailInterface(), "OrderDetailInterface");
        webView.loadUrl(ApplicationReocar.M_STAND_URL + "orders/" + orderId + "/evaluate?auth_token=" + auth_token + "&api_refer=android&app_version=1.0.0");
    }

    /**
     * WebView进行回调通信
     */
    final class OrderDetailInterface {
        @JavascriptInterface
        public void showToast(String text) {
            ToastUtils.showShort(text);
        }

        /**
         * The choice depends only on fromShowOrderDetail. If starting the next screen throws, the
         * stack trace is printed and this screen closes.
         */
        @JavascriptInterface
        public void onEvaluateSuccess(String auth_token) {
            try {
                if (fromShowOrderDetail) {
                    ShowOrderDetailActivity.actionStart(OrderEvaluateActivity.this, orderId, true);
                } else {
                    startActivity(OrderActivity_.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
