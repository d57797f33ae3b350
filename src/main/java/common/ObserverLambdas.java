/*
 * Copies each progress value into the dialog's percent bar and percent text, so 42 becomes
 * progress 42 and the text "42%".
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

/**
 * Shows the download progress in the download dialog.
 */
public final class ObserverLambdas implements Observer<Integer> {
    private final DownloadProgressDialog dialog;

    public ObserverLambdas(DownloadProgressDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer value) {
        // The Integer is unboxed here, so a null value throws.
        dialog.binding.pbDownloadPercent.setProgress(value);
        dialog.binding.tvDownloadPercent.setText(value + "%");
    }
}
