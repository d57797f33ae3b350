package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The settings page's setup result callback: the page does nothing with the result.
 */
public final class IgnoredResult implements ActivityResultCallback<ActivityResult> {
    public static final IgnoredResult INSTANCE = new IgnoredResult();

    private IgnoredResult() {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
