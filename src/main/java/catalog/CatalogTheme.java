package catalog;

import theme.KeyboardSetupInfo;

/**
 * A theme of the app's own catalog (the themes it makes itself, such as the DIY ones).
 */
public class CatalogTheme extends KeyboardSetupInfo {
    public CatalogTheme(String packageName, String displayName) {
        super(packageName, displayName);
    }
}
