package com.belsania.wd.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsania.wd.R;

/**
 * The "send code" button of the login screen. A tap starts a 60 second countdown, shown in place
 * of the label; taps during the countdown are ignored. When it runs out the label offers to send
 * again. resetState() stops it at once (the code could not be sent).
 */
public class CountdownView extends AppCompatTextView {

    private static final int SECONDS = 60;

    private CharSequence label;
    private int remaining;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                counting = false;
                setText(R.string.account_button_code_send_reset);
                return;
            }
            setText(remaining + "s");
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.account_button_code_send);
        }
        label = getText();
    }

    @Override
    public boolean performClick() {
        if (counting) {
            return false;
        }
        counting = true;
        remaining = SECONDS;
        setText(remaining + "s");
        postDelayed(tick, 1000);
        return super.performClick();
    }

    /**
     * Stops the countdown and shows the label again.
     */
    public void resetState() {
        removeCallbacks(tick);
        counting = false;
        setText(label);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
