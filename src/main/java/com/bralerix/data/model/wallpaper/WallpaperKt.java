package com.bralerix.data.model.wallpaper;

/**
 * Wallpaper helpers; a missing wallpaper counts as not locked.
 */
public final class WallpaperKt {
    private WallpaperKt() {
    }

    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.locked;
    }
}
