// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionPageCallback (library not served): the outcome after
// the user comes back from the app's system settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
