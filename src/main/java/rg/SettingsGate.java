package rg;

import h0.InputMethodHolder;

/**
 * The keyboard's settings are read from its input method: they load while this keyboard is the current one.
 */
public final class SettingsGate {
    private SettingsGate() {
    }

    public static boolean isEnabled() {
        return InputMethodHolder.instance.current != null;
    }
}
