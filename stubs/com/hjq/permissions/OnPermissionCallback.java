// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (library not served): the granted part of a
// request (all = every one granted) and the denied part (never = the system won't ask again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
