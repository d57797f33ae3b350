/*
 * One shared instance reads and writes sound settings. Each call fetches the default preferences
 * again from the app context, so no value is cached between calls.
 */
package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's sound settings, kept in the app's default preferences.
 */
public final class SettingService {
    public static final SettingService INSTANCE = new SettingService();

    private SettingService() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public float getSoundVolume() {
        // Gives full volume, 1, when no volume has been stored yet.
        return prefs().getFloat("pref_sound_volume", 1f);
    }

    public void setSoundEnabled(boolean enabled) {
        // apply() saves in the background, but later reads already see the new value.
        prefs().edit().putBoolean("pref_sound_enabled", enabled).apply();
    }
}
