package com.bralerix.data.model;

import com.bralerix.data.model.dataset.PageItem;

/**
 * A theme card row of a home tab.
 */
public final class ThemePageItem implements Item {
    private final PageItem pageItem;

    public ThemePageItem(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    public PageItem getPageItem() {
        return pageItem;
    }
}
