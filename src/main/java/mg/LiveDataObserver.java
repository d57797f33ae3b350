/*
 * Routes a list of setting items by the which code set at construction. Only code 5 is handled:
 * target is cast to AppSettingsActivity and the list goes to its adapter. Any other code ignores
 * the value.
 */
package mg;

import androidx.lifecycle.Observer;

import com.bralerix.ui.settings.AppSettingsActivity;

import di.SettingItem;

import java.util.List;

/**
 * Observer shared by several pages; {@code which} picks the case.
 */
public final class LiveDataObserver implements Observer<List<SettingItem>> {
    private final Object target;
    private final int which;

    public LiveDataObserver(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onChanged(List<SettingItem> value) {
        switch (which) {
            // With code 5, target must be an AppSettingsActivity, or the cast throws
            // ClassCastException.
            case 5:
                ((AppSettingsActivity) target).adapter.setItems(value);
                break;
            default:
                break;
        }
    }
}
