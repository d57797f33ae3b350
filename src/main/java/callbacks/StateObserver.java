package callbacks;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Observer shared by several pages; {@code which} picks the case.
 */
public final class StateObserver implements Observer<Boolean> {
    private final Object target;
    private final int which;

    public StateObserver(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onChanged(Boolean value) {
        switch (which) {
            case 10:
                // The applied theme is now the current one: the page tries it out as it does the current theme.
                if (value) {
                    ((TryoutKeyboardActivity) target).ensurePreview();
                }
                break;
            default:
                break;
        }
    }
}
