/*
 * Shows a short toast from a string resource using the app context, so no activity is needed.
 */
package util;

import android.widget.Toast;

import com.bralerix.plugin.manager.App;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
