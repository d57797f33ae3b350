package di;

/**
 * One row of the app settings page: its type (what a tap does) and its title.
 */
public final class SettingItem {
    public final int type;
    public final int title;

    public SettingItem(int type, int title) {
        this.type = type;
        this.title = title;
    }
}
