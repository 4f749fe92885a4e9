// Stand-in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (library not served): the row list placed just
// below the Builder's atView instead of at the bottom of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class AttachListPopupView extends BottomListPopupView {

    public AttachListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getWindowGravity() {
        return popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onPlaceWindow(WindowManager.LayoutParams lp) {
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            lp.x = at[0];
            lp.y = at[1] + popupInfo.atView.getHeight();
        }
    }
}
