package local;

import android.graphics.drawable.Drawable;

import java.io.File;

import theme.KeyboardSetupInfo;

/**
 * A theme pack downloaded into the app's storage: a folder whose files are the theme's images by name
 * (e.g. keyboard_preview.png).
 */
public class LocalTheme extends KeyboardSetupInfo {
    public String localPackageName;
    private final File folder;

    public LocalTheme(String localPackageName, String displayName, File folder) {
        super(localPackageName, displayName);
        this.localPackageName = localPackageName;
        this.folder = folder;
    }

    public Drawable loadPreviewDrawable(String key) {
        File image = new File(folder, key + ".png");
        return image.isFile() ? Drawable.createFromPath(image.getPath()) : null;
    }

    @Override
    public Drawable getPreviewDrawable(String key) {
        return loadPreviewDrawable(key);
    }
}
