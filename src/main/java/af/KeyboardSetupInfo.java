package af;

/**
 * The keyboard's current name and style, as keyboard setup is told them; a missing one is null.
 */
public final class KeyboardSetupInfo {
    public final String name;
    public final String style;

    public KeyboardSetupInfo(String name, String style) {
        this.name = name;
        this.style = style;
    }
}
