package device;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import status.KeyboardStatusChecker;

/**
 * Raises and hides this app's keyboard on a page's field.
 */
public final class KeyboardDisplayHelper {
    private KeyboardDisplayHelper() {
    }

    /**
     * Focuses the field and asks for the keyboard; false when this app's keyboard can't be shown there
     * (it isn't the selected input method) or the system refused.
     */
    public static boolean requestKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        return KeyboardStatusChecker.isKeyboardSelected(activity) && inputMethods(activity).showSoftInput(editText, 0);
    }

    public static void dismissKeyboard(Activity activity) {
        inputMethods(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private static InputMethodManager inputMethods(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
