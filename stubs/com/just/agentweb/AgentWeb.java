// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): a WebView put into the given
// parent with JavaScript on, the given clients and JavaScript interfaces, extra headers sent with
// the URLs they were given for, and back-key and lifecycle handling. Only the chain the app calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final Map<String, Map<String, String>> headers;

    private AgentWeb(WebView webView, Map<String, Map<String, String>> headers) {
        this.webView = webView;
        this.headers = headers;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWebSettings getAgentWebSettings() {
        return () -> webView.getSettings();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            Map<String, String> extra = headers.get(url);
            if (extra == null) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, extra);
            }
        }

        public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            webView.loadUrl(url, additionalHttpHeaders);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        private final Map<String, Map<String, String>> headers = new HashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * Does nothing in this stub, whereas AgentWeb's default indicator is a progress bar over
         * the page.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder additionalHttpHeader(String url, String key, String value) {
            Map<String, String> map = headers.get(url);
            if (map == null) {
                map = new HashMap<>();
                headers.put(url, map);
            }
            map.put(key, value);
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.viewClient = client;
            return this;
        }

        /**
         * Ignored here, so a failed page load shows WebView's own error page rather than this
         * layout.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            return this;
        }

        /**
         * Ignored in this stub, which adds every JavaScript interface without AgentWeb's security
         * check.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * Ignored: links to other apps are not handled here, whereas AgentWeb opens them, asks
         * about them or blocks them as set.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /**
         * Ignored: unknown URL schemes are not intercepted here, unlike in AgentWeb.
         */
        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            webView.setWebViewClient(viewClient != null ? viewClient : new android.webkit.WebViewClient());
            for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            if (parent != null) {
                parent.addView(webView, layoutParams);
            }
            return new PreAgentWeb(new AgentWeb(webView, headers));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
