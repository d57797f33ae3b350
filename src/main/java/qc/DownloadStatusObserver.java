/*
 * Writes each emitted percentage to the page's progress bar and, as text with a percent sign, to
 * its label, then passes both views to AppShortcuts.show. For example, 42 sets the progress to 42
 * and the text to "42%".
 */
package qc;

import com.google.gson.internal.AppShortcuts;

import qf.ThemeDetailBinding;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Shows the download progress on the page.
 */
public final class DownloadStatusObserver implements Observer<Integer> {
    private final ThemeDetailActivity activity;

    public DownloadStatusObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        ThemeDetailBinding binding = activity.getBinding();
        // setProgress unboxes the value, and the text is built from the same number, so the bar
        // and the label always agree.
        binding.pbDownloadPercent.setProgress(value);
        binding.tvDownloadPercent.setText(value + "%");
        AppShortcuts.show(binding.pbDownloadPercent);
        AppShortcuts.show(binding.tvDownloadPercent);
    }
}
