package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the store of the page's view models: the activity's own.
 */
public final class ThemeDetailStoreProvider implements Function0<ViewModelStore> {
    private final ThemeDetailActivity activity;

    public ThemeDetailStoreProvider(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
