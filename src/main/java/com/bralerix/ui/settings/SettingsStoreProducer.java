package com.bralerix.ui.settings;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the settings page's view model its store: the activity's.
 */
public final class SettingsStoreProducer implements Function0<ViewModelStore> {
    private final AppSettingsActivity activity;

    public SettingsStoreProducer(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
