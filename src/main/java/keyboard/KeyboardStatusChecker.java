/*
 * Another name for gf.KeyboardStatusChecker.needsSetup, which KeyboardSetupHelper asks before
 * opening setup.
 */
package keyboard;

import android.content.Context;

public final class KeyboardStatusChecker {
    private KeyboardStatusChecker() {
    }

    public static boolean isSetupRequired(Context context) {
        return gf.KeyboardStatusChecker.needsSetup(context);
    }
}
