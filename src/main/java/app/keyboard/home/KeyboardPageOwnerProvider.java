package app.keyboard.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the page's view model store: the page itself.
 */
public final class KeyboardPageOwnerProvider implements Function0<Fragment> {
    private final KeyboardPageFragment fragment;

    public KeyboardPageOwnerProvider(KeyboardPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
