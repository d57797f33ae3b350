package af;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's setup info: the name of its current theme (the theme registry's one saved value). The
 * theme has no style, so none is given.
 */
public final class ConfigHolder {
    public KeyboardSetupInfo setupInfo;

    public static final class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        private Holder() {
        }
    }

    private ConfigHolder() {
        onThemeApplied(theme.ConfigHolder.Singleton.INSTANCE.getCurrentTheme(App.getContext()));
    }

    /**
     * The theme registry calls this when a theme becomes the current one.
     */
    public void onThemeApplied(theme.KeyboardSetupInfo theme) {
        setupInfo = theme != null ? new KeyboardSetupInfo(theme.displayName, null) : null;
    }
}
