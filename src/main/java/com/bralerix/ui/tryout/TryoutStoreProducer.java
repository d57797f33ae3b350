package com.bralerix.ui.tryout;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Hands the try-out page's view models their store: the page's own.
 */
public final class TryoutStoreProducer implements Function0<ViewModelStore> {
    private final TryoutKeyboardActivity activity;

    public TryoutStoreProducer(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
