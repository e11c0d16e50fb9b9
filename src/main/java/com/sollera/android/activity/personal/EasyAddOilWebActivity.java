/*
 * Hosts a third-party fuel service page in a WebView and bridges it to native payment, navigation
 * and map apps. After the views are injected, afterViews configures the WebView, installs the JS
 * bridge "czb" and loads the url extra. Every in-page navigation is routed by
 * shouldOverrideUrlLoading. The bridge calls, extra request headers and geolocation grants are
 * allowed only when the page or origin is on the same host as the starting url. pageUrl, which
 * onPageStarted records, is the state that the bridge checks.
 */
package com.sollera.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sollera.android.R;
import com.sollera.android.activity.store.BaseMapNaviActivity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_base_web)
public class EasyAddOilWebActivity extends BaseMapNaviActivity {
    @Extra
    String url;
    @Extra
    String mTitle;
    @ViewById
    WebView webView;
    @ViewById
    View progressBar;

    /**
     * Written by onPageStarted and read by the JavascriptInterface methods, which the WebView
     * calls on a different thread than the UI. The volatile modifier makes the latest page URL
     * visible to those calls.
     */
    private volatile String pageUrl;

    /**
     * Compares only host names, ignoring case. Scheme, port and path are not checked, and a null
     * or empty url or target counts as not matching.
     */
    private boolean isServiceUrl(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    @AfterViews
    public void afterViews() {
        getSupportActionBar().setTitle(mTitle);
        progressBar.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // 设置WebView是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用
        settings.setBuiltInZoomControls(true);
        settings.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Never allowing mixed content means a page loaded over https cannot pull in http
            // subresources. The setting exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        /* 设置定位数据库路径 */
        String geolocationDatabasePath = getApplicationContext().
                getDir("location_database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(geolocationDatabasePath);
        settings.setDomStorageEnabled(true);

        final JsObject jsObject = new JsObject();
        // The page sees this object as the global "czb". Only the two @JavascriptInterface methods
        // are callable from script.
        webView.addJavascriptInterface(jsObject, "czb");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                System.out.println("EasyAddOilWebActivity.shouldOverrideUrlLoading:" + url);
                // These two app schemes are handed to whatever app handles ACTION_VIEW.
                // onBackPressed then steps the WebView back, or closes this screen when it has no
                // history.
                if (url.startsWith("weixin://")
                        || url.startsWith("androidamap://route")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    onBackPressed();
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // Every http(s) URL is offered to the Alipay PayTask first. If PayTask takes
                    // it, its callback later loads the return URL on the UI thread, and only if
                    // that URL is non-empty.
                    PayTask task = new PayTask(EasyAddOilWebActivity.this);
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String url = result.getReturnUrl();
                            System.out.println("url = " + url);
                            if (!TextUtils.isEmpty(url)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            }
                        }
                    });
                    if (!isIntercepted) {
                        // The header set by setExtraInfoHead is attached only when both the key
                        // and the value are non-empty and the target shares the host of the
                        // starting url, so other hosts never receive it.
                        if (!TextUtils.isEmpty(jsObject.getKey()) && !TextUtils.isEmpty(jsObject.getValue())
                                && isServiceUrl(url)) {
                            Map<String, String> additionalHttpHeaders = new HashMap<>();
                            additionalHttpHeaders.put(jsObject.getKey(), jsObject.getValue());
                            view.loadUrl(url, additionalHttpHeaders);
                        } else {
                            view.loadUrl(url);
                        }
                    }
                }
                // Returning true for every URL means the WebView never loads anything by itself.
                // URLs with a scheme other than the three handled above are dropped silently.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before any bridge call can arrive from this page, so
                // isServiceUrl(pageUrl) tracks the page currently loading.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page whose certificate fails validation instead of
                // loading it.
                handler.cancel();
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Location is granted only to an origin on the starting url's host, and the final
                // false keeps the grant from being remembered. An origin on any other host is
                // denied.
                callback.invoke(origin, isServiceUrl(origin), false);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while loading and hides exactly at 100. Refreshing the options
                // menu at that point lets it pick up the finished page.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    invalidateOptionsMenu();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A blank or missing url extra leaves the WebView empty.
        if(StringUtils.isNotBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and only leaves the activity once there is
        // nothing to go back to.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    public class JsObject {
        private String key;
        private String value;

        @JavascriptInterface
        public void startNavigate(String latitude, String longitude, String lat, String lng) {
            // All four arguments must be non-empty, but only lat and lng are passed on. A
            // non-numeric lat or lng makes Double.valueOf throw.
            if (!isServiceUrl(pageUrl)) return;
            if (TextUtils.isEmpty(latitude)
                    || TextUtils.isEmpty(longitude)
                    || TextUtils.isEmpty(lat)
                    || TextUtils.isEmpty(lng)) {
                Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
            } else {
                openNaviList(Double.valueOf(lat), Double.valueOf(lng), "加油站");
            }
        }

        @JavascriptInterface
        public void setExtraInfoHead(String key,String value) {
            // Only the last key and value set are kept. They are then sent on every later
            // same-host navigation that shouldOverrideUrlLoading loads.
            if (!isServiceUrl(pageUrl)) return;
            setKey(key);
            setValue(value);
            Log.e("添加头信息",key);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
