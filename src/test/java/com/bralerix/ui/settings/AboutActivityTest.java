/*
 * Checks the about page: its version labels, and the rows that start the store, privacy and
 * developer options screens. It also checks the toolbar's navigation button and a hidden gesture
 * in which ten quick taps on the version row copy a device information dump to the clipboard. Each
 * test builds the activity with Robolectric and reads started intents through its shadow.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.bralerix.ui.DeveloperOptionsActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndOpensRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is set before the activity is built so the page includes the developer row,
        // which is read below as the container's last child.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_developer_options", true).commit();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("Gravity Keyboard Theme Version", ((TextView) activity.findViewById(R.id.version_text_tv)).getText().toString());
        assertEquals("8.7.1_0713(0)", ((TextView) activity.findViewById(R.id.version_num_tv)).getText().toString());

        // The rating row opens the store page for this package and logs about/mark_comment.
        activity.findViewById(R.id.about_rating_btn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.ikeyboard.theme.emojis_3d.gravity", store.getDataString());
        assertTrue(ShadowLog.getLogsForTag("AppEvent").stream().anyMatch(l -> l.msg.startsWith("about/mark_comment")));

        activity.findViewById(R.id.ll_privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        LinearLayoutCompat container = activity.findViewById(R.id.container);
        TextView developerRow = (TextView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("Developer Options", developerRow.getText().toString());
        developerRow.performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        // The toolbar's navigation button has no view id, so every ImageButton child is clicked,
        // and this must finish the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tenQuickVersionTapsCopyTheDeviceInfo() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        View version = activity.findViewById(R.id.about_version_btn);

        // Nine taps, a 600 ms pause on the main looper, then one more tap. The pause resets the
        // count, so the tenth tap starts over at 1 and nothing is copied.
        tap(version, 9);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        tap(version, 1);
        assertNull(clipboard.getPrimaryClip());
        assertEquals(1, activity.versionClickCount);

        // Nine more quick taps bring the count to ten, which copies the dump and sets
        // versionClickCount back to 0.
        tap(version, 9);
        String dump = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The dump starts with the package name, then the device id, and also contains a non-null
        // FCM token and the version.
        assertTrue(dump.startsWith("PackageName = com.ikeyboard.theme.emojis_3d.gravity\nDeviceUID = "));
        assertTrue(dump.contains("\nFCM Token = ") && dump.contains("\nVersion = 8.7.1_0713"));
        assertFalse(dump.contains("FCM Token = null"));
        assertEquals(0, activity.versionClickCount);
    }

    private static void tap(View view, int times) {
        // The taps run one after another with no looper time between them, so they count as quick.
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }
}
