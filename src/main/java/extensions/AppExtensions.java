package extensions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import tracking.EventTracker;

public final class AppExtensions {
    private AppExtensions() {
    }

    /**
     * The parameters every event starts with: none beyond those the caller puts.
     */
    public static EventTracker.Params baseEventParams(Context context) {
        return new EventTracker.Params();
    }

    /**
     * Launches the intent; a device with no activity for it leaves the page as it is.
     */
    public static void launchSafely(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
