/*
 * Reacts to Boolean changes by sending an analytics event built from the target page, but only for
 * one case number and only when the value is true.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.bralerix.plugin.manager.App;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.gson.internal.AppShortcuts;

import events.EventLogger;
import launch.ActivityLaunchUtils;

/**
 * Observer shared by several pages; {@code which} picks the case.
 */
public final class EventObserver implements Observer<Boolean> {
    private final Object target;
    private final int which;

    public EventObserver(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onChanged(Boolean value) {
        // Any which other than 8 makes the observer ignore every value.
        switch (which) {
            case 8:
                // The try-out page logs the theme it applied.
                if (value) {
                    // For case 8 the target must be a TryoutKeyboardActivity, or this cast throws
                    // ClassCastException.
                    TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                    EventLogger.EventParams params = ActivityLaunchUtils.newParams(App.getContext());
                    params.put("name", activity.getSourceName());
                    params.put("key", activity.getSourceKey());
                    // The event goes out as theme_apply_page / apply, with the page's source name
                    // and key.
                    AppShortcuts.events.send("theme_apply_page", "apply", params);
                }
                break;
            default:
                break;
        }
    }
}
