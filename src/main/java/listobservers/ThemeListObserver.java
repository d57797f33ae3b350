/*
 * Replaces the whole content of the fragment's theme list with each emitted list, then tells the
 * adapter everything changed; because the list is cleared first, a loading row appended earlier is
 * dropped as well.
 */
package listobservers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.keyboard.home.ThemeListFragment;
import ui.ThemeListAdapter;

/**
 * Puts the tab's themes into its list.
 */
public final class ThemeListObserver implements Observer<List<?>> {
    private final ThemeListFragment fragment;

    public ThemeListObserver(ThemeListFragment fragment, int which) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<?> themes) {
        ThemeListAdapter adapter = fragment.themeAdapter;
        adapter.items.clear();
        adapter.items.addAll(themes);
        adapter.notifyDataSetChanged();
    }
}
