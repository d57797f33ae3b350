/*
 * Hands each status value straight to the home page's categoryStatusView. It reaches that view by
 * casting the fragment's binding, so the fragment must be bound with FragmentKeyboardHomeBinding
 * whenever a value arrives.
 */
package homeobservers;

import androidx.lifecycle.Observer;

import app.keyboard.home.KeyboardPageFragment;
import databinding.FragmentKeyboardHomeBinding;

/**
 * Shows the home page's loading status on its status page.
 */
public final class HomeStatusObserver implements Observer<Integer> {
    private final KeyboardPageFragment fragment;

    public HomeStatusObserver(KeyboardPageFragment fragment, int which) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer status) {
        ((FragmentKeyboardHomeBinding) fragment.binding).categoryStatusView.show(status);
    }
}
