package dj;

import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * Reads the app's default preferences through the app context.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getBoolean(key, defaultValue);
    }
}
