/*
 * Takes a theme's preview images from the drawables of an installed package, finding each one by
 * its resource name in that package's own resources.
 */
package packaged;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.bralerix.plugin.manager.App;

import theme.KeyboardSetupInfo;

/**
 * A theme that an installed package holds (this app is one): its images are the package's drawables.
 */
public class PackageTheme extends KeyboardSetupInfo {
    public String apkPackageName;

    public PackageTheme(String apkPackageName, String displayName) {
        super(apkPackageName, displayName);
        this.apkPackageName = apkPackageName;
    }

    @Override
    public Drawable getPreviewDrawable(String key) {
        try {
            // Gets the other package's Resources through the package manager; when that package is
            // not installed, NameNotFoundException is caught and null is returned.
            Resources resources = App.getContext().getPackageManager().getResourcesForApplication(apkPackageName);
            // getIdentifier gives 0 when the package has no drawable of that name, and that case
            // returns null instead of failing a lookup.
            int id = resources.getIdentifier(key, "drawable", apkPackageName);
            return id == 0 ? null : ResourcesCompat.getDrawable(resources, id, null);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
