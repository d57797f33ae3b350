package settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's look: the name of its current theme, which the theme registry keeps up to date, and
 * that theme's colours by name (its package's colour resources; a downloaded pack has none of its own,
 * so this app's stand for it).
 */
public final class ConfigHolder {
    public final CurrentTheme currentTheme = new CurrentTheme();

    public static final class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        private Holder() {
        }
    }

    public static final class CurrentTheme {
        public String name = theme.ConfigHolder.Singleton.INSTANCE.getCurrentTheme(App.getContext()).displayName;
    }

    private ConfigHolder() {
    }

    public int getColor(String key, int def) {
        Context context = App.getContext();
        String packageName = theme.ConfigHolder.Singleton.INSTANCE.getCurrentTheme(context).packageName;
        Resources resources;
        try {
            resources = context.getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            resources = context.getResources();
            packageName = context.getPackageName();
        }
        int id = resources.getIdentifier(key, "color", packageName);
        return id == 0 ? def : ResourcesCompat.getColor(resources, id, null);
    }
}
