package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.List;

/**
 * A list of the server's themes; null when there are none (as on a page past the last one).
 */
public class ThemeList {
    public List<Theme> themeList;
}
