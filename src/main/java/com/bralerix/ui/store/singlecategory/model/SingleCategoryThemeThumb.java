package com.bralerix.ui.store.singlecategory.model;

/**
 * A cell of the theme grid: the theme's thumbnail URL (fetched with that HTTP method) and what names it;
 * evenIndex marks the grid's left column.
 */
public class SingleCategoryThemeThumb {
    public final String url;
    public final String method;
    public final String pkgName;
    public final String downloadUrl;
    public final String key;
    public final String name;
    public final boolean evenIndex;

    public SingleCategoryThemeThumb(String url, String method, String pkgName, String downloadUrl, String key,
            String name, boolean evenIndex) {
        this.url = url;
        this.method = method;
        this.pkgName = pkgName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
        this.evenIndex = evenIndex;
    }
}
