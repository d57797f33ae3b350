/*
 * An immutable list row wrapping one Wallpaper; the getter returns the same reference the
 * constructor was given.
 */
package com.bralerix.data.model;

import com.bralerix.data.model.wallpaper.Wallpaper;

/**
 * A "more wallpapers" row: one wallpaper's thumbnail.
 */
public final class WallpaperItem implements Item {
    private final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
