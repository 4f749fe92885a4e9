// Stand-in for WheelPicker's com.aigestudio.wheelpicker.WheelPicker (library not served): a vertical wheel of the
// data's items (String.valueOf each). Dragging or flinging turns it, it settles on the nearest item, and the item
// then at the centre is reported to the OnItemSelectedListener; a tap on an item turns the wheel to it.
// setSelectedItemPosition(position, false) jumps without reporting; with animation it turns and reports.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int itemHeight;
    private float offset;
    private int current;
    private float downY, lastY;
    private boolean dragging;
    private VelocityTracker velocity;
    private ValueAnimator animator;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The library's constructor reads its wheel_ XML attributes (data, text size and colours,
     * visible item count, cyclic); this stub ignores attrs beyond passing them to View, always
     * uses 18sp text and five visible items, and starts with no data.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (current >= this.data.size()) current = 0;
        offset = current * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (position < 0) return;
        if (animated) {
            turnTo(position * itemHeight, 250);
        } else {
            stopAnimation();
            current = position;
            offset = position * itemHeight;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object o : data) textWidth = Math.max(textWidth, paint.measureText(String.valueOf(o)));
        int w = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        int first = Math.max(0, (int) (offset / itemHeight) - VISIBLE_ITEMS);
        int last = Math.min(data.size() - 1, (int) (offset / itemHeight) + VISIBLE_ITEMS);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    offset = clamp(offset - (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    int tapped = current + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    turnTo(Math.max(0, Math.min(tapped, data.size() - 1)) * itemHeight, 250);
                } else {
                    velocity.computeCurrentVelocity(1000);
                    scroller.fling(0, (int) offset, 0, (int) -velocity.getYVelocity(), 0, 0, 0, (data.size() - 1) * itemHeight);
                    int target = Math.round(clamp(scroller.getFinalY()) / itemHeight) * itemHeight;
                    scroller.forceFinished(true);
                    turnTo(target, Math.min(600, 150 + (int) Math.abs(target - offset)));
                }
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                turnTo(Math.round(offset / itemHeight) * itemHeight, 150);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Turns the wheel to the offset, then reports the item that ends up at the centre. */
    private void turnTo(float target, int duration) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f) settle();
        });
        animator.start();
    }

    private void settle() {
        animator = null;
        current = Math.max(0, Math.min(Math.round(offset / itemHeight), data.size() - 1));
        offset = current * itemHeight;
        invalidate();
        if (listener != null && !data.isEmpty()) listener.onItemSelected(this, data.get(current), current);
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    private void recycleVelocity() {
        if (velocity != null) {
            velocity.recycle();
            velocity = null;
        }
    }
}
