package com.bralerix.data.model.dataset;

/**
 * A tab of the home page: its name and the key that requests its themes.
 */
public class HomeTab {
    public String name;
    public String key;
}
