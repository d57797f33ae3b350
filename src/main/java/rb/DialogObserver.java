/*
 * Whatever value arrives, false included, creates a new DownloadProgressDialog and shows it on the
 * activity's fragment manager under the tag "download_progress".
 */
package rb;

import app.download.DownloadProgressDialog;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Shows the download dialog when a download starts.
 */
public final class DialogObserver implements Observer<Boolean> {
    private final ThemeDetailActivity activity;

    public DialogObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        new DownloadProgressDialog().show(activity.getSupportFragmentManager(), "download_progress");
    }
}
