/*
 * Passes each emitted status code to the status page in the fragment's binding; the binding is
 * cast to FragmentThemeHomeBinding, so it must hold that type when a value arrives.
 */
package listobservers;

import androidx.lifecycle.Observer;

import app.keyboard.home.ThemeListFragment;
import databinding.FragmentThemeHomeBinding;

/**
 * Shows the tab's loading status on its status page.
 */
public final class ThemeStatusObserver implements Observer<Integer> {
    private final ThemeListFragment fragment;

    public ThemeStatusObserver(ThemeListFragment fragment, int which) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer status) {
        ((FragmentThemeHomeBinding) fragment.binding).statusPage.show(status);
    }
}
