package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Hands the try-out page's view models their factory: the page's default one.
 */
public final class TryoutFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final TryoutKeyboardActivity activity;

    public TryoutFactoryProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
