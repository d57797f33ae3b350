package config;

import com.bralerix.plugin.manager.App;

import java.util.Collections;

/**
 * The package filter list: packages the theme grid must not offer, kept in the app's preferences
 * ("config", string set "filtered_packages").
 */
public final class ConfigHolder {
    public static final class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        private Holder() {
        }
    }

    private ConfigHolder() {
    }

    public boolean isFiltered(String packageName) {
        return App.getContext().getSharedPreferences("config", 0)
                .getStringSet("filtered_packages", Collections.emptySet()).contains(packageName);
    }
}
