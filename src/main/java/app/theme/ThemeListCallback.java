/*
 * Receives the result of the theme list request that ThemeListFragment.loadThemes starts, and
 * drives the fragment's EmptyLayout from it. A usable response goes to showData, which filters the
 * themes, turns each kept one into a grid thumbnail and replaces the adapter's items. Every
 * failure path goes through ThemeListFragment.showError with a message instead. The success and
 * network-failure paths first check that the fragment is still attached to a live activity, since
 * the response can arrive after the screen is gone.
 */
package app.theme;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;

import config.ConfigHolder;

import java.io.IOException;
import java.util.ArrayList;

import manager.ThemeManager;

import org.jetbrains.annotations.NotNull;

import rm.ApiResponse;

import themegrid.ThemeAdapter;

import util.CollectionUtils;

public final class ThemeListCallback extends RequestManager.Callback<ResultData<ThemeList>> {

    public final ThemeListFragment fragment;

    public ThemeListCallback(@NonNull ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@Nullable ApiResponse<ResultData<ThemeList>> response,
            @Nullable ResultData<ThemeList> data) {
        if (fragment.getActivity() == null) {
            return;
        }

        Activity activity = fragment.getActivity();
        if ((activity == null || !activity.isFinishing())
                && !fragment.isDetached() && fragment.isAdded()) {
            ThemeList themeList = null;
            // A missing body, data or inner list counts as empty data, so the empty state is shown
            // with the empty_data string and the grid is left unchanged.
            if (response == null || response.body == null
                    || response.body.data == null
                    || response.body.data.themeList == null) {
                String error = fragment.getString(R.string.empty_data);
                ThemeListFragment.showError(fragment, error);
                return;
            }

            themeList = response.body.data;
            if (themeList != null) {
                showData(themeList);
            }
        }
    }

    @Override
    public void onServerFailure(@Nullable ApiResponse<ResultData<ThemeList>> response, @NotNull String eMessage) {
        String message = "Server Error!";
        ThemeListFragment.showError(fragment,  message);
    }

    @Override
    public void onNetworkFailure(@NonNull IOException e) {
        if (fragment.getActivity() == null) {
            return;
        }

        Activity activity = fragment.getActivity();
        if ((activity == null || !activity.isFinishing())
                && !fragment.isDetached() && fragment.isAdded()) {
            // getString needs a context, so a fragment without one returns without updating the
            // view.
            if (fragment.getContext() == null) {
                return;
            }
            String server_error_text = fragment.getString(R.string.server_error_text);
            ThemeListFragment.showError(fragment, server_error_text);
        }
    }

    @Override
    public void onApiError(RequestManager.Error error,  String eMessage) {
        // The error's own message text becomes the empty-state title.
        String message = eMessage;
        ThemeListFragment.showError(fragment,  message);
    }

    /**
     * Runs only while the fragment is added and not detached. The content view is shown and the
     * empty and loading views are hidden before the list is built, so a null themeList still
     * leaves the content, with its old items, visible.
     */
    public final void showData(ThemeList themeList) {
        ThemeListFragment fragment = this.fragment;
        ArrayList<SingleCategoryThemeThumb> list = new ArrayList();
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }

        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.showContent(true);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.showEmpty(false);
        }
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.showLoading(false);
        }

        if (themeList != null && themeList.themeList != null) {
            // Known or filtered packages are dropped from the list.
            int i = 0;
            // Removing at i shifts the next theme into slot i, so i and size both step back to
            // revisit it.
            for (int size = themeList.themeList.size(); i < size; ++i) {
                    Theme theme = themeList.themeList.get(i);
                    if (!CollectionUtils.contains(ThemeManager.getInstance().getPackageNames(), theme.pkg_name)
                            && !ConfigHolder.Holder.INSTANCE.isFiltered(theme.pkg_name)) {
                        // The compressed preview is used whenever it is non-empty; otherwise the
                        // full preview URL is used.
                        String url = theme.preview;
                        if (!TextUtils.isEmpty(theme.previewCompress)) {
                            url = theme.previewCompress;
                        }

                        // Because removals step i back, i counts only kept themes, so the last
                        // flag alternates across the grid: with [known A, B, C], A is removed, B
                        // gets i = 0 (true) and C gets i = 1 (false).
                        SingleCategoryThemeThumb thumb = new SingleCategoryThemeThumb(url, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name, i % 2 == 0);
                        list.add(thumb);
                    } else {
                        // Removal edits the response's own list, so the filtered themes are gone
                        // from that list afterwards as well.
                        themeList.themeList.remove(i);
                        --size;
                        --i;
                    }
            }

            ThemeAdapter themeAdapter = fragment.adapter;
            // The adapter is only set in onViewCreated; without one the built list is dropped.
            if (themeAdapter == null) {
                return;
            }

            // Clearing before adding replaces the items rather than appending to them, so a reload
            // does not duplicate thumbnails, and a single full notifyDataSetChanged then redraws
            // the grid.
            themeAdapter.items.clear();
            themeAdapter.items.addAll(list);
            themeAdapter.notifyDataSetChanged();
        }
    }
}
