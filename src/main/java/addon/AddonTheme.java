package addon;

import theme.KeyboardSetupInfo;

/**
 * A theme that an add-on of the keyboard brings.
 */
public class AddonTheme extends KeyboardSetupInfo {
    public AddonTheme(String packageName, String displayName) {
        super(packageName, displayName);
    }
}
