package dj;

import android.os.Build;

/**
 * The device part of the About page's info dump.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getInfo() {
        return "Brand = " + Build.BRAND
                + "\nModel = " + Build.MODEL
                + "\nAndroid = " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
