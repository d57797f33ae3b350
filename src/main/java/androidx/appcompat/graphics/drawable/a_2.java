package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The settings page's setup result callback: the page does nothing with the result.
 */
public final class a_2 implements ActivityResultCallback<ActivityResult> {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
