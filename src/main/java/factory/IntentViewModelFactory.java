package factory;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diycreator.CustomTheme;

import torrazo.TorraZoViewModel;

/**
 * Builds a page's view model from the intent that started it. Case 1: the DIY save page, whose draft is the
 * {@link CustomTheme} in {@link #EXTRA_CUSTOM_THEME}.
 */
public final class IntentViewModelFactory implements ViewModelProvider.Factory {
    public static final String EXTRA_CUSTOM_THEME = "custom_theme";

    private final Intent intent;
    private final int which;

    public IntentViewModelFactory(Intent intent, int which) {
        this.intent = intent;
        this.which = which;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (which) {
            case 1:
                return modelClass.cast(new TorraZoViewModel((CustomTheme) intent.getSerializableExtra(EXTRA_CUSTOM_THEME)));
            default:
                throw new IllegalArgumentException("no view model for case " + which);
        }
    }
}
