/*
 * An immutable list row holding one title string, set once and returned as given.
 */
package com.bralerix.data.model;

/**
 * A section title row.
 */
public final class TitleItem implements Item {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
