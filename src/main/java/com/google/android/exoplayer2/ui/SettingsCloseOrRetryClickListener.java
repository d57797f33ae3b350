/*
 * Handles three clicks: opening the settings page from the home fragment, closing the About page,
 * and reloading the theme list.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import app.keyboard.home.KeyboardPageFragment;
import app.theme.ThemeListFragment;

import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

/**
 * Click handler shared by several pages; {@code which} picks the case.
 */
public final class SettingsCloseOrRetryClickListener implements View.OnClickListener {
    private final Object target;
    private final int which;

    public SettingsCloseOrRetryClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // The target must match the case: KeyboardPageFragment for 4, AboutActivity for 5,
        // ThemeListFragment for 6; a mismatch throws ClassCastException on click.
        switch (which) {
            case 4:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AppSettingsActivity.starter.start(((KeyboardPageFragment) target).requireActivity());
                break;
            case 5:
                ((AboutActivity) target).finish();
                break;
            case 6:
                ((ThemeListFragment) target).loadThemes();
                break;
            default:
                break;
        }
    }
}
