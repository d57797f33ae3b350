package th;

/**
 * A dictionary value that the personal-dictionary row reads and does not use.
 */
public final class DictionaryConstants {
    public static int value;

    private DictionaryConstants() {
    }
}
