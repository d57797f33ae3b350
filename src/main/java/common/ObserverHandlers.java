package common;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import util.ToastUtils;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;

/**
 * A failed download is told in a toast and closes the download dialog.
 */
public final class ObserverHandlers implements Observer<Boolean> {
    private final DownloadProgressDialog dialog;

    public ObserverHandlers(DownloadProgressDialog dialog, int which) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean value) {
        if (Boolean.TRUE.equals(value)) {
            ToastUtils.showToast(R.string.download_failed);
            dialog.dismiss();
        }
    }
}
