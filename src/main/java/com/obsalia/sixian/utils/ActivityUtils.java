/*
 * Wraps finishing and starting activities behind one shared instance. The result overload sets
 * resultCode and intent before finish, so the calling screen receives both.
 */
package com.obsalia.sixian.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    private static final ActivityUtils instance = new ActivityUtils();

    public static ActivityUtils getInstance() {
        return instance;
    }

    public void finishCurrentActivity(Activity activity) {
        activity.finish();
    }

    public void finishCurrentActivity(Activity activity, Intent intent, int resultCode) {
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    public void goToActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }
}
