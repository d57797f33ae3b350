/*
 * Keeps a loading row at the end of the fragment's theme list. A true value appends a LoadingItem
 * and reports the insert. A false value removes the last item only when it is a LoadingItem, so a
 * list without one is left as it is.
 */
package listobservers;

import androidx.lifecycle.Observer;

import com.bralerix.data.model.LoadingItem;

import app.keyboard.home.ThemeListFragment;
import ui.ThemeListAdapter;

/**
 * While the next page loads, the list ends with a loading row.
 */
public final class ThemeFooterObserver implements Observer<Boolean> {
    private final ThemeListFragment fragment;

    public ThemeFooterObserver(ThemeListFragment fragment, int which) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        ThemeListAdapter adapter = fragment.themeAdapter;
        // On an empty list last is -1, and the removal branch's last >= 0 check skips it. With 3
        // items, last is 2 and a new loading row is inserted at position 3.
        int last = adapter.items.size() - 1;
        if (loading) {
            adapter.items.add(new LoadingItem());
            adapter.notifyItemInserted(last + 1);
        } else if (last >= 0 && adapter.items.get(last) instanceof LoadingItem) {
            adapter.items.remove(last);
            adapter.notifyItemRemoved(last);
        }
    }
}
