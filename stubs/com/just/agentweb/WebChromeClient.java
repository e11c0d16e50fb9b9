// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): its chrome client type.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
