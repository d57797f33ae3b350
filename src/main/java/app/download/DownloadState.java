package app.download;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Where the pack of the shown theme stands, with the label of the page's action for it. The detail page
 * dispatches taps by ordinal, so the order is fixed: 0 and 1 open the try-out, 2 and 5 start a download.
 */
public enum DownloadState {
    DOWNLOADED(R.string.theme_action_try),
    APPLIED(R.string.theme_action_try),
    NOT_DOWNLOADED(R.string.theme_action_download),
    DOWNLOADING(R.string.theme_action_downloading),
    ERROR(R.string.theme_load_failed),
    FAILED(R.string.theme_action_retry);

    public final int label;

    DownloadState(int label) {
        this.label = label;
    }
}
