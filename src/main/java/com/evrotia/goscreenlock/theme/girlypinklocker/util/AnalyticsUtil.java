/*
 * A single shared instance whose sendScreen writes each screen name to the Android log at info
 * level, under the tag AnalyticsUtil.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt: it logs the screen names.
 */
public class AnalyticsUtil {

    private static final AnalyticsUtil INSTANCE = new AnalyticsUtil();

    public static AnalyticsUtil getInstance() {
        return INSTANCE;
    }

    public void sendScreen(String screenName) {
        Log.i("AnalyticsUtil", screenName);
    }
}
