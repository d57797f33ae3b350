package com.bralerix.event.app;

import android.content.Context;
import android.util.Log;

/**
 * The one event logger: the analytics service can't be had, so every event is written to the Android log
 * under {@link #TAG}.
 */
public final class AppEventLogger {
    public static final String TAG = "AppEvent";

    private AppEventLogger() {
    }

    public static void log(Context context, String category, String action, String type) {
        Log.i(TAG, category + "/" + action + " type=" + type);
    }

    public static void logEvent(String category, String action, String type, Object extra, Object value) {
        log(null, category, action, type);
    }
}
