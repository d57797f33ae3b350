package hc;

import android.provider.Settings;

import com.bralerix.plugin.manager.App;

/**
 * Build and device identity shown in the About page's info dump.
 */
public final class AppInfo {
    public static String channel = "googleplay";
    public static String appKey = "com.ikeyboard.theme.emojis_3d.gravity";

    private AppInfo() {
    }

    public static String getDeviceUid() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
