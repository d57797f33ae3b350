package tracking;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * Counts the times the try-out page came to the front (its count is reported as "n").
 */
public final class BundleFactory {
    private static final String KEY_COUNT = "tryout_show_count";

    private BundleFactory() {
    }

    public static void setActive(boolean active) {
        if (active) {
            Context context = App.getContext();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_COUNT, getCount(context) + 1).apply();
        }
    }

    public static int getCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_COUNT, 0);
    }
}
