package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

/**
 * The card data of a server theme.
 */
public final class PageItem {
    private final Theme theme;

    public PageItem(Theme theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return theme.name;
    }

    public String getThumbUrl() {
        return theme.preview;
    }

    /**
     * The server gives no animated thumbnails.
     */
    public String getThumbUrlGif() {
        return null;
    }

    public Item toItem() {
        return new Item(theme.key, theme.pkg_name);
    }
}
