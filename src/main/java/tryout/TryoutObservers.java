package tryout;

import androidx.lifecycle.Observer;

import util.ToastUtils;

/**
 * Shows the try-out page's messages; it keeps no page, so it shows them with the app context.
 */
public final class TryoutObservers implements Observer<Integer> {
    public static final TryoutObservers INSTANCE = new TryoutObservers();

    private TryoutObservers() {
    }

    @Override
    public void onChanged(Integer message) {
        ToastUtils.showToast(message);
    }
}
