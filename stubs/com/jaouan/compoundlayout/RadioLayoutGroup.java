// Stand-in for compoundlayout's com.jaouan.compoundlayout.RadioLayoutGroup (library not served): a LinearLayout
// holding RadioLayouts (at any depth) of which one is checked; checking one unchecks the others and reports the
// checked one's id to the OnCheckedChangeListener.
package com.jaouan.compoundlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RadioLayoutGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioLayoutGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;

    public RadioLayoutGroup(Context context) {
        super(context);
    }

    public RadioLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        boolean seen = false;
        for (RadioLayout r : radios(this, new ArrayList<>())) {
            if (r.isChecked()) {
                if (seen) r.setChecked(false);
                seen = true;
            }
        }
    }

    void onChildChecked(RadioLayout checked) {
        for (RadioLayout r : radios(this, new ArrayList<>())) {
            if (r != checked) r.setChecked(false);
        }
        if (listener != null) listener.onCheckedChanged(this, checked.getId());
    }

    private static List<RadioLayout> radios(ViewGroup group, List<RadioLayout> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioLayout) out.add((RadioLayout) child);
            else if (child instanceof ViewGroup) radios((ViewGroup) child, out);
        }
        return out;
    }
}
