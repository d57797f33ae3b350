package qc;

import android.view.View;

import app.download.DownloadState;

import qf.ThemeDetailBinding;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Shows the page's views for where the pack stands: the done mark once downloaded, the download
 * button while it can be downloaded, the progress only while downloading.
 */
public final class DownloadStateObserver implements Observer<DownloadState> {
    private final ThemeDetailActivity activity;

    public DownloadStateObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DownloadState value) {
        ThemeDetailBinding binding = activity.getBinding();
        boolean done = value == DownloadState.DOWNLOADED || value == DownloadState.APPLIED;
        boolean canDownload = value == DownloadState.NOT_DOWNLOADED || value == DownloadState.FAILED;
        binding.ivDownloadComplete.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.tvDownload.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        if (value != DownloadState.DOWNLOADING) {
            activity.hideProgress();
        }
    }
}
