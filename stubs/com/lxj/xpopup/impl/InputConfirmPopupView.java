// Stand-in for XPopup's com.lxj.xpopup.impl.InputConfirmPopupView (library not served): the confirm dialog with a
// text field; confirm hands the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    public CharSequence inputContent, hint;
    public OnInputConfirmListener inputConfirmListener;
    private EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInput(LinearLayout box) {
        et_input = new EditText(getContext());
        et_input.setSingleLine();
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
        box.addView(et_input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (popupInfo.autoOpenSoftInput) et_input.requestFocus();
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
    }
}
