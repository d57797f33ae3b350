package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Gives the factory of the page's ThemeDetailViewModel: the activity's default one.
 */
public final class ThemeDetailViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public ThemeDetailViewModelFactory(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
