package gl;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }
}
