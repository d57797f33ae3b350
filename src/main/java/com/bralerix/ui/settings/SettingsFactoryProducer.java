package com.bralerix.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the settings page's view model its factory: the activity's default one.
 */
public final class SettingsFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final AppSettingsActivity activity;

    public SettingsFactoryProducer(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
