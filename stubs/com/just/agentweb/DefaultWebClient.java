// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): how links to other apps
// are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
