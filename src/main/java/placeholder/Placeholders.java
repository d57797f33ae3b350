package placeholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * The image shown where a wallpaper is missing.
 */
public final class Placeholders {
    private Placeholders() {
    }

    public static Drawable getPlaceholderRes(Resources resources) {
        return resources.getDrawable(R.drawable.promotion_keyboard_placeholder, null);
    }
}
