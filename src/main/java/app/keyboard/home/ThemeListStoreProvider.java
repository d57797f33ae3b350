package app.keyboard.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The view model store of the owner that the owner provider gives.
 */
public final class ThemeListStoreProvider implements Function0<ViewModelStore> {
    private final ThemeListOwnerProvider owner;

    public ThemeListStoreProvider(ThemeListOwnerProvider owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
    }
}
