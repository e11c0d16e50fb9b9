// Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb, not served here): the
// platform client, which AgentWeb hands to its WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
