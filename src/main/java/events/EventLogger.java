/*
 * Only a namespace for EventParams, an AppEventLogger.Extra with nothing added.
 */
package events;

import com.bralerix.event.app.AppEventLogger;

public final class EventLogger {
    private EventLogger() {
    }

    public static class EventParams extends AppEventLogger.Extra {
    }
}
