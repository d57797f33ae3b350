package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * The download as the download dialog follows it: the detail page's progress and state, and whether
 * the download failed.
 */
public final class PackViewModel extends ViewModel {
    public final LiveData<Integer> downloadProgress;
    public final LiveData<DownloadState> downloadStatus;
    public final LiveData<Boolean> downloadResult;

    public PackViewModel(ThemeDetailViewModel detail) {
        downloadProgress = detail.progressLiveData;
        downloadStatus = detail.downloadStateLiveData;
        downloadResult = Transformations.map(detail.downloadStateLiveData, state -> state == DownloadState.FAILED);
    }
}
