package manager;

import java.util.Collection;

/**
 * The themes the keyboard already has; the theme registry knows them.
 */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public Collection<String> getPackageNames() {
        return theme.ConfigHolder.Singleton.INSTANCE.getPackageNames();
    }
}
