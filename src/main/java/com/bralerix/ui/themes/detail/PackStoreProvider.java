package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the store of the page's view models: the activity's own.
 */
public final class PackStoreProvider implements Function0<ViewModelStore> {
    private final ThemeDetailActivity activity;

    public PackStoreProvider(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
