/*
 * Shows a web page in an AgentWeb view inside the container layout, using a URL and an optional
 * title passed as intent extras. The start URL is loaded with the user's auth token as an extra
 * header, and the user agent gets an app suffix. onPageStarted keeps the latest loading URL in
 * pageUrl. The JavaScript bridge checks that URL against the app's two base sites before acting,
 * either launching an in-app screen or showing a share dialog. If a share needs login and the user
 * is not logged in, a LoginCarrier tied to the bridge's refresh method is cached before the login
 * screen opens. Pause, resume, destroy and key events are forwarded to AgentWeb.
 */
package com.sollera.android.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.MappingIterator;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.sollera.android.ApplicationReocar;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.ArgUtils_;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.JacksonMapper;
import com.sollera.android.utils.LoginCarrier;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.ToolBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ADWebViewActivity extends BaseActivity {

    protected AgentWeb mAgentWeb;
    private String url;
    /**
     * Written from onPageStarted on the UI thread and read by the bridge methods, which the
     * WebView calls on its own thread, so it is volatile to keep the latest value visible there.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_webview);

        initToolbar();

        Intent intent = getIntent();

        url = intent.getStringExtra("ARG_URL");

        String title = intent.getStringExtra("ARG_TITLE");
        // Only a non-blank title is set here; onReceivedTitle later passes each page title to
        // ToolBarUtils as well.
        if (StringUtils.isNotBlank(title)) {
            getSupportActionBar().setTitle(title);
        }

        initWebview();
    }

    private void initWebview(){
        LinearLayout linearLayout = this.findViewById(R.id.container);

        long start = System.currentTimeMillis();
        // The auth token is read once here and attached as a header for the start url only;
        // refresh reads it again for reloads. The bridge registered as AppShareInterface is
        // reachable from any page loaded in this view, which is why its methods check pageUrl
        // first.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .additionalHttpHeader(url, "auth_token", LoginService_.getInstance_(activity).getAuthToken())
                .addJavascriptInterface("AppShareInterface", new JSInterface())//注入JS实现方法,JS调用java代码
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() // 拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .get();

        WebSettings settings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // Adjusted after ready() and before loadUrl, so the very first request already carries the
        // appended user-agent suffix.
        settings.setUserAgentString(settings.getUserAgentString() + "reocar/" + "1.0.0");

        mAgentWeb.getUrlLoader().loadUrl(url);
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - start));
    }

    /**
     * Field initializers run before onCreate, so both clients exist by the time initWebview hands
     * them to the builder.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            ToolBarUtils.setWebViewTitle(activity, title);
        }

    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the page now loading, including pages reached by navigating away from the
            // start url, so the bridge judges the current page rather than the one first opened.
            pageUrl = url;
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

    };

    /** Whether the page comes from the app's own hosts (the API's or the mobile site's), to which the bridge answers. */
    private boolean isAppSite(String target) {
        // Null or empty, as before the first onPageStarted, means no match. Only scheme and host
        // are compared, case-insensitively, and port and path are ignored; a page on a base host
        // but with a different scheme is rejected.
        if (TextUtils.isEmpty(target)) return false;
        Uri uri = Uri.parse(target);
        for (String base : new String[]{ApplicationReocar.MAIN_URL, ApplicationReocar.M_STAND_URL}) {
            Uri site = Uri.parse(base);
            // A base without a host is skipped, and a target without a host never matches because
            // equalsIgnoreCase(null) is false.
            if (site.getHost() != null && site.getHost().equalsIgnoreCase(uri.getHost())
                    && site.getScheme() != null && site.getScheme().equalsIgnoreCase(uri.getScheme())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so back steps through web history before the activity
        // handles it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    final class JSInterface {

        @JavascriptInterface
        public void JumpToView(String data) {
            // Does nothing unless the current page belongs to one of the app's sites; otherwise
            // the raw data string goes to ArgUtils_ along with a new bridge instance.
            if (!isAppSite(pageUrl)) return;
            ArgUtils_.getInstance_(activity).startActivity(activity, data, new JSInterface());
        }
        @JavascriptInterface
        public void jumpToAppShareWithData(String data) {
            if (!isAppSite(pageUrl)) return;
            try {
                // data is read as a sequence of JSON values and only the first is used; malformed
                // input lands in the catch below, which reports the error instead of letting it
                // escape to the page.
                JsonParser jsonParser = new JsonFactory().createParser(data);
                MappingIterator<GuangGao.ResultEntity.WechatShare> wechatShares = JacksonMapper.getInstance().readValues(jsonParser, GuangGao.ResultEntity.WechatShare.class);
                GuangGao.ResultEntity.WechatShare wechatShare = wechatShares.next();
                if (wechatShare != null) {
                    // When sharing needs login and the user has none, a LoginCarrier built from
                    // this bridge and the name of its refresh method is cached, the login screen
                    // opens, and no dialog is shown this time.
                    if (wechatShare.isRequired_login() && !LoginService_.getInstance_(activity).isLogin()) {
                        UserDao userDao = UserDao_.getInstance_(activity);
                        BaseService_.getInstance_(activity).saveToCache(userDao, userDao.LOGIN_CARRIER, new LoginCarrier("method", this, "refresh", null, null));
                        LoginActivity.startActivityForLoginCarrier(activity);
                        ToastUtils.showShort(R.string.comLoginFirst);
                        return;
                    }
                    ShareDialogFragment shareDialogFragment = ShareDialogFragment_.builder().wechatModel(wechatShare).build();
                    shareDialogFragment.show(getSupportFragmentManager(), null);
                }
            } catch (Exception e) {
                ExceptionUtils.printAndUpload(e);
            }
        }
        public void refresh(){
            Map<String, String> additionalHttpHeaders = new HashMap<>();
            additionalHttpHeaders.put("auth_token", LoginService_.getInstance_(activity).getAuthToken());
            mAgentWeb.getUrlLoader().loadUrl(url,additionalHttpHeaders);
        }

    }

    /**
     * Both starters put the url under ARG_URL; only the three-argument one adds ARG_TITLE, which
     * onCreate reads back.
     */
    public static void startActivity(Context context, String url) {
        context.startActivity(getIntent(context, url));
    }

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, ADWebViewActivity.class);
        intent.putExtra("ARG_URL", url);
        intent.putExtra("ARG_TITLE", title);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, ADWebViewActivity.class);
        intent.putExtra("ARG_URL", url);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" +requestCode+" onResult:"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
