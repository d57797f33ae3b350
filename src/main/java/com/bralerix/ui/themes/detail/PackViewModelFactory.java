/*
 * Lets the page's view model lookup build a PackViewModel tied to the activity's
 * ThemeDetailViewModel, which it could not do with a no-argument factory.
 */
package com.bralerix.ui.themes.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.download.PackViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Gives the factory of the PackViewModel, which follows the page's ThemeDetailViewModel.
 */
public final class PackViewModelFactory implements Function0<ViewModelProvider.Factory> {
    private final ThemeDetailActivity activity;

    public PackViewModelFactory(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Ignores modelClass and always builds a PackViewModel. The activity's view model
                // is read when the provider first creates this one, so it must be available by
                // then.
                return (T) new PackViewModel(activity.getViewModel());
            }
        };
    }
}
