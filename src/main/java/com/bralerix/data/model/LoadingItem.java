package com.bralerix.data.model;

/**
 * The footer row shown while the next page of a list loads.
 */
public final class LoadingItem implements Item {
}
