package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font tile of the cool-font panel.
 */
public class ZalleRioItem implements Item {
    public final ZalleRioResouce font;

    public ZalleRioItem(ZalleRioResouce font) {
        this.font = font;
    }
}
