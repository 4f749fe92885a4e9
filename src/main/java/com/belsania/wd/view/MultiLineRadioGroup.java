/*
 * After inflation it walks its whole child tree and gives every RadioButton inside an inner group
 * one shared listener. When one of those buttons is checked, the listener walks the tree again and
 * unchecks every other RadioButton. Only buttons present at inflation get the listener.
 */
package com.belsania.wd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may sit in nested rows: checking any RadioButton below it unchecks
 * the others, as a plain RadioGroup does only for its direct children.
 */
public class MultiLineRadioGroup extends RadioGroup {

    /**
     * True only while uncheckOthers runs, so the callbacks it triggers are ignored.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener exclusive = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isChecked || updating) {
                return;
            }
            updating = true;
            uncheckOthers(MultiLineRadioGroup.this, button);
            updating = false;
        }
    };

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so buttons added later in code get no listener.
        attach(this);
    }

    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Direct children are skipped, since RadioGroup already keeps them exclusive among
                // themselves.
                if (group != this) {
                    ((RadioButton) child).setOnCheckedChangeListener(exclusive);
                }
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Compared by identity, so only the button just checked stays on.
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
