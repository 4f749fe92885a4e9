// Stand-in for AgentWeb's com.just.agentweb.PermissionInterceptor (library not served): true stops a page's
// permission request.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
