package com.bralerix.request;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.List;

import rm.ApiCall;

/**
 * Every request the app makes of the theme server.
 */
public interface Api {
    /** The home page's tabs. */
    ApiCall<ResultData<List<HomeTab>>> getHomeTabs();

    /** All themes of the tab with that request key; "" asks for every theme of the catalog. */
    ApiCall<ResultData<ThemeList>> getThemes(String tabKey);

    /** One page (counted from 1) of a tab's themes; a page past the last one has no themeList. */
    ApiCall<ResultData<ThemeList>> getTabThemes(String tabKey, int page);

    /** One theme by its key. */
    ApiCall<ResultData<Theme>> getTheme(String key);

    /** One page (counted from 1) of the popular cool fonts. */
    ApiCall<ResultData<ZalleRioEntity>> getCoolFonts(String page);

    /** A file of the server (a theme pack's zip or an image) by its URL, as bytes. */
    ApiCall<byte[]> getFile(String url);
}
