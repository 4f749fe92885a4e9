/*
 * Draws a battery gauge inside the view's own bounds: a stroked body, a solid cap, and a solid bar
 * whose length follows power. Colour, orientation and starting charge come from the Battery
 * styleable at inflation. setPower changes the charge later and asks for a redraw. All sizes scale
 * from the view's width and height, so the gauge fills whatever space the layout gives it.
 */
package com.belsania.wd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belsania.wd.R;

/**
 * A battery gauge: an outline with a cap, filled to the machine's charge in percent. Styleable
 * Battery: batteryColor, batteryOrientation (horizontal or vertical, cap on the right or top) and
 * batteryPower (the starting charge).
 */
public class BatteryView extends View {

    /**
     * Any orientation value other than 0 draws the gauge vertically.
     */
    private static final int HORIZONTAL = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int color;
    private int orientation;
    private int power;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        color = a.getColor(R.styleable.Battery_batteryColor, Color.WHITE);
        orientation = a.getInt(R.styleable.Battery_batteryOrientation, HORIZONTAL);
        // The XML value is clamped the same way setPower clamps, so 150 shows as full.
        power = clamp(a.getInt(R.styleable.Battery_batteryPower, 100));
        a.recycle();
    }

    /**
     * Shows the charge, 0 to 100 (values outside are clamped).
     */
    public void setPower(int power) {
        this.power = clamp(power);
        invalidate();
    }

    private static int clamp(int power) {
        return Math.max(0, Math.min(100, power));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The outline is a twelfth of the shorter side wide, and never below one pixel: a 120 by
        // 48 view gives 4.
        float stroke = Math.max(1f, Math.min(w, h) / 12f);
        float half = stroke / 2f;
        paint.setColor(color);
        if (orientation == HORIZONTAL) {
            float capWidth = w / 12f;
            float bodyRight = w - capWidth;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // Inset by half the stroke so the whole outline stays inside the body.
            rect.set(half, half, bodyRight - half, h - half);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(bodyRight, h / 3f, w, h * 2f / 3f, paint);
            float inner = stroke * 1.5f;
            // The bar sits 1.5 strokes inside the body. For a 120 px wide view with a 4 px stroke,
            // the body ends at 110, so 50 percent fills (110 - 12) * 0.5 = 49 px, starting at 6.
            float fillWidth = (bodyRight - 2 * inner) * power / 100f;
            canvas.drawRect(inner, inner, inner + fillWidth, h - inner, paint);
        } else {
            float capHeight = h / 12f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            rect.set(half, capHeight + half, w - half, h - half);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(w / 3f, 0, w * 2f / 3f, capHeight, paint);
            float inner = stroke * 1.5f;
            float fillHeight = (h - capHeight - 2 * inner) * power / 100f;
            // The vertical bar grows upward from the bottom inset.
            canvas.drawRect(inner, h - inner - fillHeight, w - inner, h - inner, paint);
        }
    }
}
