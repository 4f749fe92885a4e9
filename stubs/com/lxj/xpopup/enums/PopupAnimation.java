// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (library not served): only the value the app uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
