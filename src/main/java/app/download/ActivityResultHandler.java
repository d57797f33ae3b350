package app.download;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import gf.KeyboardStatusChecker;

/**
 * Back from keyboard setup: once the keyboard is set up, the detail page opens the try-out.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public ActivityResultHandler(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardStatusChecker.needsSetup(activity)) {
            activity.openTryout();
        }
    }
}
