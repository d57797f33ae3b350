package diycreator;

/**
 * The picture the DIY creator put under the draft: its URL when it came from the online gallery, null when
 * it is the user's own picture.
 */
public final class ThemeImageInfo {
    public static String imageUrl;

    private ThemeImageInfo() {
    }
}
