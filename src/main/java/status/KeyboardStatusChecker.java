package status;

import android.content.Context;
import android.provider.Settings;

import h0.InputMethodHolder;

/**
 * Reads the system's input-method settings for this app's keyboard.
 */
public final class KeyboardStatusChecker {
    private KeyboardStatusChecker() {
    }

    /**
     * Whether this app's keyboard is the current input method; {@link InputMethodHolder} keeps the answer.
     */
    public static boolean isKeyboardSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        boolean selected = isOwn(context, current);
        InputMethodHolder.instance.current = selected ? current : null;
        return selected;
    }

    /**
     * Whether this app's keyboard is among the enabled input methods.
     */
    public static boolean isKeyboardEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (enabled != null) {
            for (String id : enabled.split(":")) {
                if (isOwn(context, id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isOwn(Context context, String inputMethodId) {
        return inputMethodId != null && inputMethodId.startsWith(context.getPackageName() + "/");
    }
}
