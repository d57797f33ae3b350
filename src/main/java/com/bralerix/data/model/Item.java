package com.bralerix.data.model;

/**
 * A row of a mixed list; the adapters pick a row layout by the item's class.
 */
public interface Item {
}
