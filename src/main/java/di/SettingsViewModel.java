/*
 * Seeds a LiveData at construction with the fixed rows in display order, exposed as read-only
 * LiveData. Their type numbers skip values (1, 3, 5, 6, 7, 9, 11). Since a row's type decides what
 * a tap does, each number must stay distinct.
 */
package di;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the app settings page.
 */
public final class SettingsViewModel extends ViewModel {
    public final LiveData<List<SettingItem>> settingItems = new MutableLiveData<>(Arrays.asList(
            new SettingItem(1, R.string.title_personal_dictionary),
            new SettingItem(3, R.string.title_language),
            new SettingItem(5, R.string.title_keyboard_settings),
            new SettingItem(6, R.string.title_feedback),
            new SettingItem(7, R.string.title_faq),
            new SettingItem(9, R.string.title_about),
            new SettingItem(11, R.string.title_share)));
}
