/*
 * Gives a new, empty EventLogger.EventParams on each call, for the caller to fill.
 */
package launch;

import android.content.Context;

import events.EventLogger;

public final class ActivityLaunchUtils {
    private ActivityLaunchUtils() {
    }

    public static EventLogger.EventParams newParams(Context context) {
        return new EventLogger.EventParams();
    }
}
