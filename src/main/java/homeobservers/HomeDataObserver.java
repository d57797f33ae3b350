package homeobservers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.List;

import app.keyboard.home.KeyboardPageFragment;

/**
 * Gives the server's tabs to the home pager; the tab strip follows it.
 */
public final class HomeDataObserver implements Observer<List<HomeTab>> {
    private final KeyboardPageFragment fragment;

    public HomeDataObserver(KeyboardPageFragment fragment, int which) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<HomeTab> tabs) {
        fragment.homePagerAdapter.tabs = tabs;
        fragment.homePagerAdapter.notifyDataSetChanged();
    }
}
