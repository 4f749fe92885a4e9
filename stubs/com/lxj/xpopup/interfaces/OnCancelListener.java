// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (library not served): the cancel button's callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
