// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served): a popup view shown in a real
// android.app.Dialog, with the Builder's options (outside touch, back press, max width, animation, soft input).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's own content; 0 when the popup builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content in place before onCreate; subclasses inflate getImplLayoutId here. */
    protected void initPopupContent() {
    }

    /** Called once, when the popup is first shown and its content is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Gravity of the dialog window: centred unless a subclass places itself elsewhere. */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    /** Lets a subclass move the window (attached popups) before it shows. */
    protected void onPlaceWindow(WindowManager.LayoutParams lp) {
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        if (dialog == null) {
            if (!created) {
                initPopupContent();
                created = true;
                onCreate();
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnShowListener(d -> onShow());
            dialog.setOnDismissListener(d -> {
                dialog = null;
                onDismiss();
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = getWindowGravity();
                int screen = getResources().getDisplayMetrics().widthPixels;
                lp.width = popupInfo.maxWidth > 0 ? Math.min(popupInfo.maxWidth, screen) : WindowManager.LayoutParams.WRAP_CONTENT;
                onPlaceWindow(lp);
                window.setAttributes(lp);
                if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) window.setWindowAnimations(0);
                if (popupInfo.autoOpenSoftInput) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
