// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served): a centred popup whose content is
// the subclass's getImplLayoutId layout, inflated into this view before onCreate.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }
}
