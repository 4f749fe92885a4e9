// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (library not served): a centred dialog with a title,
// a message and cancel/confirm buttons that call their listeners (and close it unless autoDismiss is off).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    protected CharSequence title, content, cancelText, confirmText;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected boolean isHideCancel;
    protected LinearLayout box;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        this.isHideCancel = hide;
        return this;
    }

    @Override
    protected void initPopupContent() {
        // This stub builds its title, message and buttons as plain views in code, while XPopup's
        // own ConfirmPopupView inflates them from a layout resource in the library, so the look
        // and the view ids differ from the real dialog.
        box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(20), dp(20), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);

        tv_title = text(title, 18, Color.BLACK);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(tv_title);
        tv_content = text(content, 15, Color.DKGRAY);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        tv_content.setPadding(0, dp(10), 0, dp(10));
        box.addView(tv_content);
        addInput(box);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tv_cancel = text(TextUtils.isEmpty(cancelText) ? getContext().getString(android.R.string.cancel) : cancelText, 16, Color.GRAY);
        tv_confirm = text(TextUtils.isEmpty(confirmText) ? getContext().getString(android.R.string.ok) : confirmText, 16, Color.rgb(0x21, 0x96, 0xF3));
        tv_cancel.setPadding(dp(16), dp(10), dp(16), dp(10));
        tv_confirm.setPadding(dp(16), dp(10), dp(16), dp(10));
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            if (popupInfo.autoDismiss) dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    /** Room for the input variant's text field, between the message and the buttons. */
    protected void addInput(LinearLayout box) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    protected TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }
}
