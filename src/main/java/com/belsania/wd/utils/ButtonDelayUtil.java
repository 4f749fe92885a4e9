package com.belsania.wd.utils;

/**
 * Guards against repeated taps. Each method keeps its own timer and returns true when the click
 * may go through, i.e. when enough time has passed since the last click it let through.
 */
public class ButtonDelayUtil {

    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;
    private static long lastClickTime2;
    private static long lastClickTime3;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isFastClick2() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime2 >= MIN_DELAY_TIME) {
            lastClickTime2 = now;
            return true;
        }
        return false;
    }

    public static boolean isFastClick3() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime3 >= MIN_DELAY_TIME) {
            lastClickTime3 = now;
            return true;
        }
        return false;
    }
}
