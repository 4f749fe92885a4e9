// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (library not served): Android's WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
