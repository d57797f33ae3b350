/*
 * Keeps a running list of all loaded themes and a page counter. loadData resets both and fetches
 * page 1; loadMore fetches the following page only after a first page, while more remain and no
 * request is out. Each success appends the page's themes, publishes a copy of the whole list and
 * sets the status from whether any theme is held.
 */
package app.keyboard.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.weiget.StatusPageView;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.ArrayList;
import java.util.List;

import rm.ApiResponse;

/**
 * One home tab's themes, loaded page by page from the server for {@link #requestKey}, until a page comes
 * back empty. {@link #listStatus} holds the first page's status ({@code StatusPageView} states),
 * {@link #loadMoreState} whether a next page is loading.
 */
public final class ThemeViewModel extends ViewModel {
    public String requestKey = "";
    public final MutableLiveData<List<ThemePageItem>> themeList = new MutableLiveData<>();
    public final MutableLiveData<Integer> listStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadMoreState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    /**
     * Every theme loaded so far, across all pages; themeList only ever receives copies of it.
     */
    private final List<ThemePageItem> themes = new ArrayList<>();
    /**
     * The last page that loaded successfully; 0 means none yet, which blocks loadMore.
     */
    private int page;
    /**
     * True while a request is out, so scroll callbacks that fire repeatedly do not start a second
     * load.
     */
    private boolean loading;
    private boolean hasMore;

    public void loadData() {
        themes.clear();
        page = 0;
        listStatus.setValue(StatusPageView.LOADING);
        load(1);
    }

    public void loadMore() {
        // Example: after page 2 loaded, page is 2 and hasMore is true, so this loads page 3; while
        // that request is out, loading is true and further calls do nothing.
        if (page > 0 && hasMore && !loading) {
            loadMoreState.setValue(true);
            load(page + 1);
        }
    }

    private void load(int next) {
        loading = true;
        RequestManager.getInstance().getApi().getTabThemes(requestKey, next).enqueue(new RequestManager.Callback<ResultData<ThemeList>>() {
            @Override
            public void onSuccess(ApiResponse<ResultData<ThemeList>> response, ResultData<ThemeList> body) {
                loading = false;
                // page advances only on success, so a failed next page is asked for again with the
                // same number on the next loadMore.
                page = next;
                // A page past the last one has no themes.
                hasMore = body.data.themeList != null;
                // The hasMore test in the loop condition skips the loop when the list is null.
                for (int i = 0; hasMore && i < body.data.themeList.size(); i++) {
                    themes.add(new ThemePageItem(new PageItem(body.data.themeList.get(i))));
                }
                loadMoreState.setValue(false);
                // A copy, so later appends to themes do not change the list an observer already
                // holds.
                themeList.setValue(new ArrayList<>(themes));
                listStatus.setValue(themes.isEmpty() ? StatusPageView.EMPTY : StatusPageView.DONE);
            }

            @Override
            public void onFailure() {
                loading = false;
                // A failed later page only hides the load-more indicator and keeps the list shown;
                // only a failed first page shows the error.
                if (next > 1) {
                    loadMoreState.setValue(false);
                } else {
                    errorVisible.setValue(true);
                    listStatus.setValue(StatusPageView.FAILED);
                }
            }
        });
    }
}
