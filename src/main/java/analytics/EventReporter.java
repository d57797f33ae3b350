/*
 * Forwards an app event, by category and action, to AppEventLogger with no label; the two
 * overloads differ only in whether the params are passed or left null.
 */
package analytics;

import android.content.Context;

import com.bralerix.event.app.AppEventLogger;

import tracking.EventTracker;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Context context, String category, String action, EventTracker.Params params) {
        AppEventLogger.reportEvent(category, action, null, params);
    }

    public static void report(Context context, String category, String action) {
        AppEventLogger.reportEvent(category, action, null, null);
    }
}
