package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

/**
 * The try-out list's title row: the time it was opened at.
 */
public final class TryoutKeyboardTitle implements Multiple {
    private final int itemType;
    public final String time;

    public TryoutKeyboardTitle(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
