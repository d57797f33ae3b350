package common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.plugin.manager.App;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard's cool fonts, kept in the app's preferences "cool_fonts" by their previews: the current font
 * under "current" + key, the user's fonts under "mine", one a line.
 */
public final class CoolFontManager {
    private static final CoolFontManager INSTANCE = new CoolFontManager();

    private CoolFontManager() {
    }

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("cool_fonts", 0);
    }

    /**
     * The current font of that key ("" for the keyboard's own), or null while none is chosen.
     */
    public ZalleRioResouce getFont(String key) {
        String preview = prefs().getString("current" + key, null);
        return preview == null ? null : font(preview);
    }

    public List<ZalleRioResouce> getMyCoolFonts() {
        List<ZalleRioResouce> fonts = new ArrayList<>();
        for (String preview : TextUtils.split(prefs().getString("mine", ""), "\n")) {
            fonts.add(font(preview));
        }
        return fonts;
    }

    private static ZalleRioResouce font(String preview) {
        ZalleRioResouce font = new ZalleRioResouce();
        font.mPreview = preview;
        return font;
    }
}
