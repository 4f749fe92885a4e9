// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served): the options a Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDarkTheme = false;
    /** Kept for the callers; this stand-in always shows popups in a dialog window. */
    public boolean isViewMode = false;
    public int maxWidth = 0;
    public View atView;
    public PopupAnimation popupAnimation;
}
