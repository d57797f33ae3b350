/*
 * Static helpers: one starts an intent through AppExtensions.launchSafely, the other makes event
 * extras.
 */
package sm;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import extensions.AppExtensions;
import vc.Events;

public final class ActivityLaunchUtils {
    private ActivityLaunchUtils() {
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        AppExtensions.launchSafely(launcher, intent);
    }

    public static Events.Extra newEventExtra(Context context) {
        // The context is not read; each call returns a fresh Events.Extra.
        return new Events.Extra();
    }
}
