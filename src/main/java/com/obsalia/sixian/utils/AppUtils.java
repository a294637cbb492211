package com.obsalia.sixian.utils;

import android.app.Activity;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Sets the window's alpha, 0 to 1, to dim the screen behind a popup.
     */
    public static void bgAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
