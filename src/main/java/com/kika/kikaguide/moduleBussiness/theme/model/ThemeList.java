package com.kika.kikaguide.moduleBussiness.theme.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the server's themes (a page past the last one holds none).
 */
public class ThemeList {
    public List<Theme> themeList = new ArrayList<>();
}
