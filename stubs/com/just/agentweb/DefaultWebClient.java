// Stand-in for AgentWeb's DefaultWebClient (io.github.justson:agentweb, not served here): only the
// choice of how links into other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
