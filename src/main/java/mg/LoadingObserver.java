/*
 * Toggles the detail page's loading bar from each emitted flag. Boolean.TRUE.equals treats null
 * like false, so only an explicit true shows the bar, and any other value sets it to GONE so it
 * takes no space.
 */
package mg;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Shows the loading bar while the theme loads.
 */
public final class LoadingObserver implements Observer<Boolean> {
    private final ThemeDetailActivity activity;

    public LoadingObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.getBinding().loadingBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
