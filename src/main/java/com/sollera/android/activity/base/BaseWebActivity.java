/*
 * initWebView must run after a subclass has set webView, progressBar and loginService: it stores
 * the auth token in extraHeaders, then turns on JavaScript and DOM storage and fits pages to the
 * screen width. Its WebViewClient shows progressBar when a page starts and hides it when the page
 * finishes, and its WebChromeClient copies the first page title into the action bar. Back first
 * walks the WebView history before leaving the screen.
 */
package com.sollera.android.activity.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollera.android.service.LoginService;

import java.util.HashMap;
import java.util.Map;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Parent of the older web screens: a WebView with JavaScript on, a progress bar while a page
 * loads, and the signed-in member's token sent as the auth_token header with every URL loaded
 * through extraHeaders.
 */
public class BaseWebActivity extends BaseActivity {

    protected WebView webView;
    protected SmoothProgressBar progressBar;
    protected LoginService loginService;
    /**
     * Filled only by initWebView; it stays empty when loginService was null at that call.
     */
    protected final Map<String, String> extraHeaders = new HashMap<>();

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // The token is stored even when webView is null, so the headers are ready for a later
        // load.
        if (loginService != null) {
            extraHeaders.put("auth_token", loginService.getAuthToken());
        }
        // With no webView, only the header is set and the settings and clients are left untouched.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("Info", "BaseWebActivity onPageStarted");
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is copied only while the action bar has none, so a title the screen
                // set is kept, and once the first page sets one, later pages don't change it.
                if (getSupportActionBar() != null && title != null && getSupportActionBar().getTitle() == null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });
    }

    /** Shows plain text (or an HTML fragment) instead of a URL. */
    public void initWebView(String plainText) {
        if (webView != null) {
            // A null text loads an empty page, and with no base URL the relative links in the
            // fragment have nothing to resolve against.
            webView.loadDataWithBaseURL(null, plainText == null ? "" : plainText, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back in the WebView history; only when none is left does
        // the activity handle it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
