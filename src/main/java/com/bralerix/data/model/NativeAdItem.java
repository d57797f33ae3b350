package com.bralerix.data.model;

import android.view.View;

/**
 * A row holding a native ad: the ad view the ad service rendered.
 */
public final class NativeAdItem implements Item {
    private final View ad;

    public NativeAdItem(View ad) {
        this.ad = ad;
    }

    public View getAd() {
        return ad;
    }
}
