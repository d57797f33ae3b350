package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import catalog.CatalogTheme;

import com.bralerix.plugin.manager.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import local.LocalTheme;

import packaged.PackageTheme;

/**
 * The theme registry. A theme is this app itself, an installed theme package (one that holds a
 * keyboard_preview drawable), a pack downloaded into {@link #getLocalThemeDir}, or one of the catalog's
 * themes (the saved DIY ones); the names of packs and catalog themes are kept in the "themes" preferences.
 * The current theme is one saved value: its package, this app's own until another is applied.
 */
public final class ConfigHolder {
    private static final String KEY_CURRENT_THEME = "current_theme";
    private static final String KEY_LOCAL_THEME_NAME = "local_theme_name_";
    private static final String KEY_CATALOG_THEME_NAME = "catalog_theme_name_";

    public static final class Singleton {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        private Singleton() {
        }
    }

    private ConfigHolder() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("themes", Context.MODE_PRIVATE);
    }

    public PackageTheme getPackageTheme(String packageName) {
        PackageManager packageManager = App.getContext().getPackageManager();
        try {
            Resources resources = packageManager.getResourcesForApplication(packageName);
            if (resources.getIdentifier("keyboard_preview", "drawable", packageName) == 0) {
                return null;
            }
            CharSequence label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            return new PackageTheme(packageName, label.toString());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The folder that a downloaded pack of that package lives in.
     */
    public File getLocalThemeDir(String packageName) {
        return new File(App.getContext().getFilesDir(), "themes/" + packageName);
    }

    /**
     * Records the name of a pack that was downloaded into {@link #getLocalThemeDir}.
     */
    public void addLocalTheme(String packageName, String displayName) {
        prefs().edit().putString(KEY_LOCAL_THEME_NAME + packageName, displayName).apply();
    }

    public LocalTheme getLocalTheme(String packageName) {
        String name = prefs().getString(KEY_LOCAL_THEME_NAME + packageName, null);
        File folder = getLocalThemeDir(packageName);
        return name != null && folder.isDirectory() ? new LocalTheme(packageName, name, folder) : null;
    }

    /**
     * The packages of the themes the keyboard already has: installed theme packages and downloaded packs.
     */
    public List<String> getPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : App.getContext().getPackageManager().getInstalledPackages(0)) {
            if (getPackageTheme(info.packageName) != null) {
                names.add(info.packageName);
            }
        }
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(KEY_LOCAL_THEME_NAME)) {
                String packageName = key.substring(KEY_LOCAL_THEME_NAME.length());
                if (getLocalTheme(packageName) != null) {
                    names.add(packageName);
                }
            }
        }
        return names;
    }

    /**
     * Keeps a catalog theme (its package and name), so that it is still there after the app restarts.
     */
    public void addCatalogTheme(CatalogTheme theme) {
        prefs().edit().putString(KEY_CATALOG_THEME_NAME + theme.packageName, theme.displayName).apply();
    }

    public List<CatalogTheme> getCatalogThemes() {
        ArrayList<CatalogTheme> themes = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_CATALOG_THEME_NAME)) {
                themes.add(new CatalogTheme(entry.getKey().substring(KEY_CATALOG_THEME_NAME.length()), (String) entry.getValue()));
            }
        }
        return themes;
    }

    public KeyboardSetupInfo findTheme(String packageName) {
        KeyboardSetupInfo theme = getPackageTheme(packageName);
        if (theme == null) {
            theme = getLocalTheme(packageName);
        }
        List<CatalogTheme> catalogThemes = getCatalogThemes();
        for (int i = 0; theme == null && i < catalogThemes.size(); i++) {
            if (catalogThemes.get(i).packageName.equals(packageName)) {
                theme = catalogThemes.get(i);
            }
        }
        return theme;
    }

    /**
     * The keyboard's default theme, this app's own, when the package names it.
     */
    public KeyboardSetupInfo findDefaultTheme(String packageName) {
        return App.getContext().getPackageName().equals(packageName) ? getPackageTheme(packageName) : null;
    }

    public KeyboardSetupInfo getCurrentTheme(Context context) {
        String packageName = prefs().getString(KEY_CURRENT_THEME, context.getPackageName());
        KeyboardSetupInfo theme = findTheme(packageName);
        return theme != null ? theme : findDefaultTheme(context.getPackageName());
    }

    public boolean isCurrentTheme(String packageName) {
        return packageName.equals(prefs().getString(KEY_CURRENT_THEME, App.getContext().getPackageName()));
    }

    public void applyTheme(KeyboardSetupInfo theme) {
        prefs().edit().putString(KEY_CURRENT_THEME, theme.packageName).apply();
        af.ConfigHolder.Holder.INSTANCE.onThemeApplied(theme);
        settings.ConfigHolder.Holder.INSTANCE.currentTheme.name = theme.displayName;
    }
}
