package com.bralerix.data.model;

/**
 * A row of a list that holds rows of several kinds; the kind is the row's view type.
 */
public interface Multiple {
    int getItemType();
}
