/*
 * Coroutine body that raises the detail view model's loading flag, queues the theme request for
 * the key and returns at once. The request's callback later lowers the flag and either applies the
 * theme or sets the error flag.
 */
package app.download;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import rm.ApiResponse;

/**
 * Loads the theme of that key from the server, with the loading bar, and shows it; a failure or an
 * answer without a theme is the page's error state.
 */
public final class LoadThemeJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeJob(ThemeDetailViewModel viewModel, String key, Item item, Continuation<? super LoadThemeJob> continuation) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Set before the request is queued so the bar shows for its whole span; both callback
        // paths clear it again.
        viewModel.loadingLiveData.setValue(Boolean.TRUE);
        RequestManager.getInstance().getApi().getTheme(key).enqueue(new RequestManager.Callback<ResultData<Theme>>() {
            @Override
            public void onSuccess(ApiResponse<ResultData<Theme>> response, ResultData<Theme> result) {
                viewModel.loadingLiveData.setValue(Boolean.FALSE);
                // An answer with no theme counts as a failure: setting errorLiveData makes the
                // view model's state mediator switch the pack state to ERROR.
                if (result.data == null) {
                    viewModel.errorLiveData.setValue(Boolean.TRUE);
                } else {
                    // applyTheme stores the download URL and works out the pack state again from
                    // the theme registry and the Tracker.
                    viewModel.applyTheme(result.data);
                }
            }

            @Override
            public void onFailure() {
                viewModel.loadingLiveData.setValue(Boolean.FALSE);
                viewModel.errorLiveData.setValue(Boolean.TRUE);
            }
        });
        // Returns at once; the outcome arrives later through the callback, not through this
        // coroutine.
        return Unit.INSTANCE;
    }
}
