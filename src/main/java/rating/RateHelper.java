package rating;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import cj.AppRatingHelper;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * The rating dialog, asked for until the user has been shown it once (the RATE flag in the app's
 * preferences); its rate button opens the app's store page.
 */
public final class RateHelper {
    private static final String KEY_RATE = "com.kikatech.theme.shared.preference.key.RATE";
    public final SharedPreferences prefs;

    public RateHelper(Activity activity) {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public boolean isRateEnabled() {
        return !prefs.getBoolean(KEY_RATE, false);
    }

    public void showDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.about_rating, (dialog, which) -> AppRatingHelper.openStore(activity))
                .setNegativeButton(R.string.rate_dialog_later, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
