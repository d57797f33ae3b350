/*
 * Holds the download dialog's views, handed in ready-made through the public constructor; nothing
 * here inflates or looks up views. The observers in common reach its fields directly:
 * ObserverLambdas writes the percent bar and text, and ObserverCallbacks changes the loading and
 * percent views, the complete icon and the action text once the download is done.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of download_progress_dialog_fragment.
 */
public final class DownloadProgressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDownloadPercent;
    public final View viewBlocking;

    /**
     * Two ProgressBars and two AppCompatTextViews sit side by side in this list, so a swapped pair
     * still compiles and binds the wrong view.
     */
    public DownloadProgressBinding(LinearLayout rootView, FrameLayout adContainer, AppCompatImageView ivDownloadComplete,
                                   ProgressBar loadingBar, ProgressBar pbDownloadPercent, AppCompatTextView tvAction,
                                   AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
