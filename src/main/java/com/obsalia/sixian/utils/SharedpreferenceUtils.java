package com.obsalia.sixian.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedpreferenceUtils {

    /**
     * Reads a value that the app stored, such as USER_TOKEN after sign-in; "" when none is stored.
     */
    public static String getStringData(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
