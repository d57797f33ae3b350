package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The one event logger that every event name of the app hands on to: the analytics service can't be had,
 * so each event is written to the Android log under {@link #TAG}.
 */
public final class AppEventLogger {
    public static final String TAG = "AppEvent";
    public static final String category = "app";

    private AppEventLogger() {
    }

    /**
     * Parameters of one event; every parameter type of the app is one of these.
     */
    public static class Extra {
        public final Bundle bundle = new Bundle();

        public void put(String key, String value) {
            bundle.putString(key, value);
        }
    }

    public static void reportEvent(String category, String action, String type, Extra extra) {
        StringBuilder line = new StringBuilder(category).append('/').append(action);
        if (type != null) {
            line.append(" type=").append(type);
        }
        if (extra != null) {
            for (String key : extra.bundle.keySet()) {
                line.append(' ').append(key).append('=').append(extra.bundle.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }

    public static void log(Context context, String category, String action, String type) {
        reportEvent(category, action, type, null);
    }

    public static void logEvent(String category, String action, String type, Object extra, Object value) {
        reportEvent(category, action, type, null);
    }
}
