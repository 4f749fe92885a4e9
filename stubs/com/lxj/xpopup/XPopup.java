// Stand-in for XPopup's com.lxj.xpopup.XPopup (library not served): the Builder collects the options the app sets
// and hands them to the popup it builds (confirm, input, list, attached list, loading, or the app's own popup).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder autoDismiss(boolean value) {
            info.autoDismiss = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            info.autoOpenSoftInput = value;
            return this;
        }

        public Builder isDarkTheme(boolean value) {
            info.isDarkTheme = value;
            return this;
        }

        /**
         * The value is only stored and BasePopupView always shows the popup in a Dialog, while in
         * XPopup isViewMode(true) shows it as a view in the activity instead of a dialog.
         */
        public Builder isViewMode(boolean value) {
            info.isViewMode = value;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context);
            popup.setTitleContent(title, content).setCancelText(cancelBtnText).setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener).hideCancelBtn(isHideCancel);
            popup.popupInfo = info;
            return popup;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener inputConfirmListener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context);
            popup.setTitleContent(title, content);
            popup.inputContent = inputContent;
            popup.hint = hint;
            popup.inputConfirmListener = inputConfirmListener;
            popup.popupInfo = info;
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView popup = new BottomListPopupView(context).setStringData(title, data, null)
                    .setOnSelectListener(selectListener);
            popup.popupInfo = info;
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popup = new AttachListPopupView(context);
            popup.setStringData(null, data, iconIds).setOnSelectListener(selectListener);
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
