/*
 * Reads the result code from the bundle that the download dialog hands back and, on a match, has
 * the detail page open the try-out with the source dialog; the request key is not checked.
 */
package app.download;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * The download dialog's result: "apply_theme" opens the try-out of the downloaded theme.
 */
public final class DownloadResultListener implements FragmentResultListener {
    private final ThemeDetailActivity activity;

    public DownloadResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The constant comes first, so a bundle without the code gives null and simply fails the
        // match instead of throwing.
        if ("apply_theme".equals(result.getString("result_code_result"))) {
            activity.openTryoutWithSource("dialog");
        }
    }
}
