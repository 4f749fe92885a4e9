// Stand-in for XPopup's com.lxj.xpopup.impl.BottomListPopupView (library not served): a list of rows at the bottom
// of the screen; tapping one reports its position and text to the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Rows are built in code as TextViews in a ScrollView, while XPopup's own version inflates its
 * layout and lists rows in a RecyclerView, so its view ids and custom item layouts do not exist
 * here.
 */
public class BottomListPopupView extends BasePopupView {

    protected CharSequence title;
    protected String[] data;
    protected int[] iconIds;
    protected OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        int fg = popupInfo.isDarkTheme ? Color.WHITE : Color.BLACK;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(popupInfo.isDarkTheme ? Color.rgb(0x33, 0x33, 0x33) : Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView tv = row(title, fg);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(tv);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView tv = row(data[i], fg);
            if (iconIds != null && i < iconIds.length) {
                tv.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                tv.setCompoundDrawablePadding(dp(8));
            }
            tv.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            box.addView(tv);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(box);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(CharSequence text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(20), dp(14), dp(20), dp(14));
        return tv;
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onPlaceWindow(WindowManager.LayoutParams lp) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
