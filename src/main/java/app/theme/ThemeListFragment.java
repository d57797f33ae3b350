/*
 * Shows a two-column theme grid inside an EmptyLayout that switches among loading, content and
 * empty views. onViewCreated wires up the views and the adapter, and onShow fetches themes only
 * when the grid is empty. ThemeListCallback reports back through showData or the static showError.
 */
package app.theme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import themegrid.ThemeAdapter;

public final class ThemeListFragment extends BaseFragment {

    /**
     * Filled by ThemeListCallback.showData; its item count decides whether onShow reloads.
     */
    public ThemeAdapter adapter;
    public EmptyLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * Set by ThemeEmptyViewCallback when the empty view is bound and null until then, in which
     * case showError switches states without setting a message.
     */
    public TextView emptyTitle;
    public TextView emptyButton;

    @Override
    public final void onViewCreated(@NonNull View view) {

        emptyLayout = (EmptyLayout) view.findViewById( R.id.emptyLayout);
        if (emptyLayout != null) {
            emptyLayout.setEmptyLifeCycle(new ThemeEmptyViewCallback(this));
        }
        if (emptyLayout != null) {
            emptyLayout.setup();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.contentContainer);
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        adapter = new ThemeAdapter(getContext());
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

    }

    /**
     * Static so the callbacks can call it with the fragment. It does nothing unless the fragment
     * is added and not detached; otherwise it shows only the empty view, with the given text as
     * its title.
     */
    public static final void showError( ThemeListFragment fragment, String error) {
        if (!fragment.isDetached() && fragment.isAdded()) {
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.showContent(false);
            }
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.showEmpty(true);
            }
            if (fragment.emptyLayout != null) {
                fragment.emptyLayout.showLoading(false);
            }
            if (fragment.emptyTitle != null) {
                fragment.emptyTitle.setText(error);
            }
        }
    }

    @Override
    public final void onHide() {
    }

    /**
     * An empty or missing adapter triggers a fetch, so a failed load is retried the next time the
     * page is shown, while a filled grid is kept as it is.
     */
    @Override
    public final void onShow() {
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        if (itemCount == 0) {
            loadThemes();
        }
    }

    @Override
    public final void onRelease() {
        clearRequests();
        release();
    }

    /**
     * Switches to the loading view, then sends the request with ThemeListCallback as its receiver;
     * the call is also passed to the inherited enqueue, alongside the clearRequests done in
     * onRelease.
     */
    public final void loadThemes() {
        if (emptyLayout != null) {
            emptyLayout.showContent(false);
        }
        if (emptyLayout != null) {
            emptyLayout.showEmpty(false);
        }
        if (emptyLayout != null) {
            emptyLayout.showLoading(true);
        }
        rm.ApiCall< ResultData<ThemeList>> call = RequestManager
                .getInstance()
                .getApi()
                .getThemes("");
        call.enqueue(new ThemeListCallback(this));
        enqueue(call);
    }
}
