package h0;

/**
 * This app's keyboard as the current input method: its input-method id while it is the system's current
 * one, else null. The status check that reads the system's current input method keeps it.
 */
public final class InputMethodHolder {
    public static final InputMethodHolder instance = new InputMethodHolder();

    public String current;

    private InputMethodHolder() {
    }
}
