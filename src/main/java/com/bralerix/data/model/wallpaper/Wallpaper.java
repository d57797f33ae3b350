package com.bralerix.data.model.wallpaper;

/**
 * A wallpaper: its full image (content), thumbnail, author (may be null) and whether it is locked.
 */
public final class Wallpaper {
    private final Content content;
    private final String thumbUrl;
    private final Author author;
    final boolean locked;

    public Wallpaper(Content content, String thumbUrl, Author author, boolean locked) {
        this.content = content;
        this.thumbUrl = thumbUrl;
        this.author = author;
        this.locked = locked;
    }

    public Content getContent() {
        return content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Author getAuthor() {
        return author;
    }

    /** The full-size image of a wallpaper. */
    public static final class Content {
        private final String imageUrl;

        public Content(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
