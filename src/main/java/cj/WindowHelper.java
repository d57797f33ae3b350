package cj;

import android.app.Activity;
import android.graphics.Color;

/**
 * Window styling for the plain pages: a white status bar.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }
}
