// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): its web view client type.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
