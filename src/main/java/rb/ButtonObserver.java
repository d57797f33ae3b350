/*
 * Sets the page's action label from each emitted value. The Integer is unboxed into setText(int),
 * which reads it as a string resource id, so the value must name a real string resource.
 */
package rb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Sets the label of the page's action.
 */
public final class ButtonObserver implements Observer<Integer> {
    private final ThemeDetailActivity activity;

    public ButtonObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        activity.getBinding().tvAction.setText(value);
    }
}
