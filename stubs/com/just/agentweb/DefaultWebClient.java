// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (library not served): how links to other apps are
// treated.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Ask the user first (this stand-in opens it, as there is no prompt). */
        ASK,
        /** Never leave the page for another app. */
        DISALLOW
    }
}
