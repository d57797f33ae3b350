package app.download;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/**
 * Gives the download dialog the store of its activity, so that it shares the page's PackViewModel.
 */
public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    private final DownloadProgressDialog dialog;

    public ViewModelStoreProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelStore invoke() {
        return dialog.requireActivity().getViewModelStore();
    }
}
