/*
 * Checks the app settings menu: the titles of its seven rows, the screen or intent each row opens,
 * and the events each row logs. It also checks that the first rows lead to keyboard setup until
 * this app's keyboard is both enabled and the default. setKeyboard writes both secure settings and
 * is also used by other test classes. open starts the page the way the app does, through the
 * starter called from another activity. tap clicks a list child by position and returns the intent
 * that click started.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Test
    public void listsTheRowsAndEachRowOpensItsPage() {
        // The keyboard is enabled and selected, so each row goes straight to its own page.
        setKeyboard(true, true);
        AppSettingsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_list1);
        StringBuilder titles = new StringBuilder();
        // This reads the list's laid-out children, so it relies on all seven rows being bound at
        // once; ';' separates the titles.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i)).getText()).append(';');
        }
        assertEquals("Personal dictionary;Languages;Keyboard settings;Feedback;FAQ;About;Share;", titles.toString());

        assertEquals(Settings.ACTION_USER_DICTIONARY_SETTINGS, tap(activity, 0).getAction());
        assertEquals(LanguageChooserActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(activity, 2).getComponent().getClassName());
        // Feedback opens a mailto intent whose subject is Feedback.
        Intent mail = tap(activity, 3);
        assertEquals("mailto:feedback@example.com Feedback", mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The FAQ intent is run in a real WebViewActivity, whose content root holds a title view
        // followed by the WebView.
        WebViewActivity faq = Robolectric.buildActivity(WebViewActivity.class, tap(activity, 4)).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) faq.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("FAQ", ((TextView) page.getChildAt(0)).getText().toString());
        String url = shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl();
        // The loaded URL ends with the locale, version 0, the device manufacturer and type=faq.
        assertTrue(url, url.endsWith("&lang=en&country=US&version=0&phone=" + Build.MANUFACTURER + "&type=faq"));
        assertEquals(AboutActivity.class.getName(), tap(activity, 5).getComponent().getClassName());
        // Share wraps its send intent in a chooser, so the text is on the inner intent stored
        // under EXTRA_INTENT.
        Intent share = ((Intent) tap(activity, 6).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("Try Gravity Keyboard Theme, a keyboard theme: https://play.google.com/store/apps/details?id=com.ikeyboard.theme.emojis_3d.gravity",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Each row logs one app_menu event. With the prefix and suffix removed, the seven item
        // names appear in tap order.
        assertEquals("personal_dictionary language settings feedback help about share", ShadowLog.getLogsForTag("AppEvent").stream()
                .map(l -> l.msg.replace("app_menu/", "").replace(" type=item", "")).collect(Collectors.joining(" ")));

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // The navigation button has no id, so every ImageButton child is clicked, and this must
        // finish the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyboardRowsOpenSetupUntilTheKeyboardIsEnabledAndSelected() {
        theme.ConfigHolder themes = theme.ConfigHolder.Singleton.INSTANCE;
        // The app's default theme is applied first, so the setup bundle carries its name and an
        // empty style.
        themes.applyTheme(themes.findDefaultTheme(RuntimeEnvironment.getApplication().getPackageName()));
        setKeyboard(false, false);
        AppSettingsActivity activity = open();
        // With the keyboard disabled, each of the first three rows opens setup instead of its
        // page, starts nothing else and logs no event.
        for (int row = 0; row < 3; row++) {
            Intent setup = tap(activity, row);
            assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
            Bundle b = setup.getBundleExtra("extra_bundle");
            assertEquals("settings/Gravity Keyboard Theme/", b.getString("source") + "/" + b.getString("name") + "/" + b.getString("style"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertTrue(ShadowLog.getLogsForTag("AppEvent").isEmpty());

        // Being enabled is not enough: row 1 still opens setup until the keyboard is also
        // selected.
        setKeyboard(true, false);
        assertEquals(SetupKeyboardActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        setKeyboard(true, true);
        assertEquals(LanguageChooserActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
    }

    private static AppSettingsActivity open() {
        // A plain host activity lets the starter launch the page by intent, and that intent is
        // then used to build it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettingsActivity.starter.start(home);
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work posted during setup before the test reads the list.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent tap(AppSettingsActivity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.recycler_list1)).getChildAt(row).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sets this app's keyboard (id pkg/.Ime) enabled and selected or not, beside another keyboard. */
    public static void setKeyboard(boolean enabled, boolean selected) {
        // A second keyboard, other/.Ime, is always listed. When enabled, this app's id is added
        // after a colon, and when not selected the other keyboard is the default.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String id = RuntimeEnvironment.getApplication().getPackageName() + "/.Ime";
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_INPUT_METHODS, enabled ? "other/.Ime:" + id : "other/.Ime");
        Settings.Secure.putString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD, selected ? id : "other/.Ime");
    }
}
