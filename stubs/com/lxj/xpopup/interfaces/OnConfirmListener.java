// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener (library not served): the confirm button's callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
