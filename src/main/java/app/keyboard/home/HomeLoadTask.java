/*
 * Coroutine body that marks the home page LOADING, queues the home-tab request and returns. The
 * callback then fills tabList and sets pageStatus to EMPTY or DONE, or sets FAILED on error.
 */
package app.keyboard.home;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import rm.ApiResponse;

/**
 * Loads the home tabs from the server into the view model: loading, then the tabs, or the failure.
 */
public final class HomeLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HomeViewModel viewModel;

    public HomeLoadTask(HomeViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.pageStatus.setValue(StatusPageView.LOADING);
        RequestManager.getInstance().getApi().getHomeTabs().enqueue(new RequestManager.Callback<ResultData<List<HomeTab>>>() {
            @Override
            public void onSuccess(ApiResponse<ResultData<List<HomeTab>>> response, ResultData<List<HomeTab>> body) {
                // The tabs are set before the status, so an observer that reacts to DONE already
                // finds the new list.
                viewModel.tabList.setValue(body.data);
                viewModel.pageStatus.setValue(body.data.isEmpty() ? StatusPageView.EMPTY : StatusPageView.DONE);
            }

            @Override
            public void onFailure() {
                // On failure the old tab list stays as it was; only the status changes.
                viewModel.pageStatus.setValue(StatusPageView.FAILED);
            }
        });
        // The result comes through the callback, so the coroutine itself finishes at once.
        return Unit.INSTANCE;
    }
}
