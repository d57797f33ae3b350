package com.bralerix.ui.settings;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the settings page's view model its store: the activity's.
 */
public final class AppSettingsActivity$d implements Function0<ViewModelStore> {
    private final AppSettingsActivity activity;

    public AppSettingsActivity$d(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
