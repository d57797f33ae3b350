package theme;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * A keyboard theme: its package (its key) and the name it shows. Each kind of theme extends this.
 */
public class KeyboardSetupInfo {
    public String packageName;
    public String displayName;

    public KeyboardSetupInfo(String packageName, String displayName) {
        this.packageName = packageName;
        this.displayName = displayName;
    }

    /**
     * The theme's image of that name, or null when it has none.
     */
    public Drawable getPreviewDrawable(String key) {
        return null;
    }

    /**
     * The keyboard's own icon.
     */
    public Drawable getDefaultIcon() {
        return ContextCompat.getDrawable(App.getContext(), R.drawable.ic_icon);
    }
}
