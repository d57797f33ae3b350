package app.keyboard.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the tab for its next page once the last two rows of cards are in sight.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeListFragment fragment;

    public ScrollListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4) {
            // Posted: the list must not change inside a scroll callback.
            recyclerView.post(() -> fragment.getViewModel().loadMore());
        }
    }
}
