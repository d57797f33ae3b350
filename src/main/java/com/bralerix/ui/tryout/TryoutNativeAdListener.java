package com.bralerix.ui.tryout;

import adcallback.AdListener;

/**
 * The try-out page's listener of the "native4" ad slot.
 */
public final class TryoutNativeAdListener extends AdListener {
}
