/*
 * Finishes the detail activity on any emitted value, true or false, because the value itself is
 * never read.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Closes the page.
 */
public final class FinishObserver implements Observer<Boolean> {
    private final ThemeDetailActivity activity;

    public FinishObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.finish();
    }
}
