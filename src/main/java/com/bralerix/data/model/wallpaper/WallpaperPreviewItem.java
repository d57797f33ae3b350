package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

/**
 * The preview row of one wallpaper: its pages, author and action.
 */
public final class WallpaperPreviewItem implements Item {
    private final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
