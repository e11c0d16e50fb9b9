// Stand-in for AgentWeb's WebChromeClient (io.github.justson:agentweb, not served here): the
// platform client, which AgentWeb hands to its WebView.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
