/*
 * Watches a download's state and, once it reaches a finished state, reworks the dialog's views
 * through AppShortcuts: the loading bar, percent bar and percent text go to hide, and the complete
 * icon and action text go to show.
 */
package common;

import app.download.DownloadState;

import com.google.gson.internal.AppShortcuts;

import databinding.DownloadProgressBinding;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

/**
 * Once the pack is downloaded, the download dialog swaps its progress for the done mark and its action.
 */
public final class ObserverCallbacks implements Observer<DownloadState> {
    private final DownloadProgressDialog dialog;

    public ObserverCallbacks(DownloadProgressDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(DownloadState value) {
        // APPLIED counts as finished too. A null state, or any other value, matches neither and
        // changes nothing.
        if (value == DownloadState.DOWNLOADED || value == DownloadState.APPLIED) {
            DownloadProgressBinding binding = dialog.binding;
            AppShortcuts.hide(binding.loadingBar);
            AppShortcuts.hide(binding.pbDownloadPercent);
            AppShortcuts.hide(binding.tvDownloadPercent);
            AppShortcuts.show(binding.ivDownloadComplete);
            AppShortcuts.show(binding.tvAction);
        }
    }
}
