package gf;

import android.content.Context;

/**
 * True means setup is needed: this app's keyboard is not enabled, or not the current input method.
 */
public final class KeyboardStatusChecker {
    private KeyboardStatusChecker() {
    }

    public static boolean needsSetup(Context context) {
        return !status.KeyboardStatusChecker.isKeyboardEnabled(context)
                || !status.KeyboardStatusChecker.isKeyboardSelected(context);
    }

    public static boolean check(Context context) {
        return needsSetup(context);
    }
}
