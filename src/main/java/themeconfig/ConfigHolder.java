package themeconfig;

import android.support.v4.media.AppEvents;

import catalog.CatalogTheme;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import diycreator.CustomTheme;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves DIY themes into the theme registry ({@link theme.ConfigHolder}): a saved draft becomes one of its
 * catalog themes, and applying it makes it the registry's current theme.
 */
public final class ConfigHolder {
    public final ThemeStore themeStore = new ThemeStore();

    public static final class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        private Holder() {
        }
    }

    private ConfigHolder() {
    }

    public CatalogTheme addCustomTheme(CustomTheme customTheme) {
        CatalogTheme saved = new CatalogTheme("diy_" + System.currentTimeMillis(), App.getContext().getString(R.string.diy_theme_name));
        theme.ConfigHolder.Singleton.INSTANCE.addCatalogTheme(saved);
        return saved;
    }

    /**
     * Posts the event that a finished theme download posts too: the list of themes has changed.
     */
    public void notifyThemesChanged() {
        AppEvents.post(46, null, EventBus.getDefault());
    }

    public void saveThemeInfo(CatalogTheme saved) {
        theme.ConfigHolder.Singleton.INSTANCE.applyTheme(saved);
    }

    public static final class ThemeStore {
        /**
         * The registry reads its themes afresh on every call, so there is nothing to reload.
         */
        public void refresh() {
        }
    }
}
