package keyboardsetup;

import android.app.Activity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import keyboard.KeyboardStatusChecker;

import setup.SetupExtras;

public final class KeyboardSetupHelper {
    private KeyboardSetupHelper() {
    }

    /**
     * Opens keyboard setup when this keyboard is not yet enabled and selected.
     */
    public static void showSetupGuide(Activity activity) {
        if (KeyboardStatusChecker.isSetupRequired(activity)) {
            activity.startActivity(SetupKeyboardActivity.Companion.createIntent(activity, SetupExtras.createBundle()));
        }
    }
}
