/*
 * Forwards to gf.KeyboardStatusChecker.needsSetup: true while this keyboard still needs setup.
 */
package ime;

import android.content.Context;

public final class KeyboardStatus {
    private KeyboardStatus() {
    }

    public static boolean needsSetup(Context context) {
        return gf.KeyboardStatusChecker.needsSetup(context);
    }
}
