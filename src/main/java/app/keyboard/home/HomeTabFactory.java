/*
 * Builds a ThemeListFragment for one server tab and hands it the tab's key and name as arguments.
 */
package app.keyboard.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralerix.data.model.dataset.HomeTab;

/**
 * Makes the theme tab page of a server tab.
 */
public final class HomeTabFactory {
    public static final HomeTabFactory INSTANCE = new HomeTabFactory();

    private HomeTabFactory() {
    }

    public Fragment create(HomeTab tab) {
        Bundle arguments = new Bundle();
        // Passed as arguments rather than as fields, so the values survive when the system
        // recreates the fragment.
        arguments.putString("request_api_key", tab.key);
        arguments.putString("tab_name", tab.name);
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
