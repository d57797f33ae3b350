/*
 * Routes one click type to different owners; the caller pairs the target object with the case
 * number.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import app.wallpaper.WallpaperPreviewViewHolder;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Click handler shared by several pages; {@code which} picks the case.
 */
public final class ActionOrCloseClickListener implements View.OnClickListener {
    /**
     * Its real type depends on which: a WallpaperPreviewViewHolder for 6 and a ThemeDetailActivity
     * for 10.
     */
    private final Object target;
    private final int which;

    public ActionOrCloseClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // A target of the wrong type for its case throws ClassCastException only when clicked; any
        // other number ignores the click.
        switch (which) {
            case 6:
                ((WallpaperPreviewViewHolder) target).onAction.invoke();
                break;
            case 10:
                ((ThemeDetailActivity) target).onBackPressed();
                break;
            default:
                break;
        }
    }
}
