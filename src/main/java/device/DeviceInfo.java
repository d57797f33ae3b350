/*
 * Looks up the framework's own navigation_bar_height dimension by name, in pixels, through the
 * activity's resources.
 */
package device;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Sizes of the device's system bars.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when no such resource exists, and the height is then 0 too.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
