package clicks;

import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import g2.BundleFactory;

/**
 * Click handler shared by several pages; {@code which} picks the case.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final Object target;
    private final int which;

    public ActivityClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 8:
                // Activate: keyboard setup, whose result the page's settings launcher handles.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                activity.settingsLauncher.launch(SetupKeyboardActivity.Companion.createIntent(activity, BundleFactory.createSetupBundle()));
                break;
            default:
                break;
        }
    }
}
