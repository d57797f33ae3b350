package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import theme.ConfigHolder;
import theme.KeyboardSetupInfo;

/**
 * A keyboard's preview: holds the children of layout keyboard_preview_content and shows, in its background
 * image, the preview image of the theme set on it (the keyboard's default theme's when that theme has
 * none). Stopping the preview lets the image go; starting it shows it again.
 */
public class KeyboardPreviewView extends FrameLayout {
    private static final String PREVIEW = "keyboard_preview";
    private String packageName;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public void refresh() {
        ConfigHolder themes = ConfigHolder.Singleton.INSTANCE;
        KeyboardSetupInfo theme = themes.findTheme(packageName);
        Drawable preview = theme == null ? null : theme.getPreviewDrawable(PREVIEW);
        if (preview == null) {
            preview = themes.findDefaultTheme(getContext().getPackageName()).getPreviewDrawable(PREVIEW);
        }
        this.<ImageView>findViewById(R.id.keyboardBackgroundIV).setImageDrawable(preview);
    }

    public void startPreview() {
        refresh();
    }

    public void stopPreview() {
        this.<ImageView>findViewById(R.id.keyboardBackgroundIV).setImageDrawable(null);
    }

    public void pause() {
        stopPreview();
    }

    public void resume() {
        startPreview();
    }
}
