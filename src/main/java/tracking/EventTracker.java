/*
 * Holds only Params, an event-extra type that adds nothing of its own.
 */
package tracking;

import com.bralerix.event.app.AppEventLogger;

public final class EventTracker {
    private EventTracker() {
    }

    public static class Params extends AppEventLogger.Extra {
    }
}
