package app.keyboard.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ime.KeyboardStatus;

/**
 * Back from keyboard setup: once the keyboard is set up, the try-out opens.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    private final KeyboardPageFragment fragment;

    public ActivityResultHandler(KeyboardPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardStatus.needsSetup(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
