/*
 * Holds only Extra, an event-extra type that adds nothing of its own.
 */
package vc;

import com.bralerix.event.app.AppEventLogger;

public final class Events {
    private Events() {
    }

    public static class Extra extends AppEventLogger.Extra {
    }
}
