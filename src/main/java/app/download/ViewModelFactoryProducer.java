package app.download;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.ui.themes.detail.PackViewModelFactory;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.functions.Function0;

/**
 * Gives the download dialog the factory of the PackViewModel of the detail page that shows it.
 */
public final class ViewModelFactoryProducer implements Function0<ViewModelProvider.Factory> {
    private final DownloadProgressDialog dialog;

    public ViewModelFactoryProducer(DownloadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return new PackViewModelFactory((ThemeDetailActivity) dialog.requireActivity()).invoke();
    }
}
