package com.obsalia.sixian.utils;

import android.os.SystemClock;

public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * @return true when the click is to be handled, false when it comes within MIN_CLICK_INTERVAL ms
     * of the last handled one
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
