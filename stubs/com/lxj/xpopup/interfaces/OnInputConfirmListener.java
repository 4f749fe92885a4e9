// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnInputConfirmListener (library not served): gets the typed text on confirm.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
