/*
 * Robolectric tests that drive TryoutKeyboardActivity from the intents its companion builds and
 * check what it shows, logs, applies and starts. Each test starts the page through start, which
 * runs the full setup and drains the main looper. It then reads the binding, the "AppEvent" log
 * lines, toasts, dialogs and default preferences. Shared state lives in the ConfigHolder
 * singleton, the secure input-method settings set by selectKeyboard and theme folders written by
 * localPack. Within one test, a theme applied by one start is still current for the next.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import binding.TryoutKeyboardBinding;
import catalog.CatalogTheme;
import layout.KeyboardLayoutHelper;
import theme.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The theme registry the activity reads and writes, used here to set up packs and check which
     * theme is current.
     */
    private final ConfigHolder themes = ConfigHolder.Singleton.INSTANCE;

    @Test
    public void triesOutTheAppsOwnThemeAndActivatesTheKeyboard() {
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.Companion.createIntentForPackage(context, context.getPackageName(), "keyboard"));
        TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();

        assertEquals("Gravity Keyboard Theme", binding.toolBar.getThemeName());
        assertNotNull(binding.toolBar.logoView.getDrawable());
        TextView title = (TextView) binding.recyclerList.getChildAt(0);
        // The first list row is expected to hold a clock-style text such as 09:41.
        assertTrue(title.getText().toString().matches("\\d\\d:\\d\\d"));
        String shown = logged("theme_apply_page/show");
        // The leading spaces make each check match a whole field, so " n=0" cannot match inside
        // another field name ending in n.
        assertTrue(shown.contains(" name=keyboard") && shown.contains(" key=keyboard") && shown.contains(" n=0") && shown.contains(" source=keyboard"));

        // The preview starts hidden and only appears once 200 ms of main-looper time have passed.
        assertEquals(View.GONE, binding.flPreview.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, binding.flPreview.getVisibility());
        assertEquals(View.VISIBLE, binding.tvActivate.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.keyboardBackgroundIV)).getDrawable());

        binding.tvActivate.performClick();
        // Tapping activate must launch SetupKeyboardActivity for a result, and the returned intent
        // is reused to answer it.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        // A cancelled setup leaves the page open. After the keyboard is made enabled and default,
        // an OK result closes it.
        assertFalse(activity.isFinishing());
        selectKeyboard();
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPackageShowsTheCurrentThemeAndBackCloses() throws IOException {
        localPack("com.example.pack", "Pack");
        themes.applyTheme(themes.getLocalTheme("com.example.pack"));
        // With no package in the intent, the toolbar falls back to the theme already applied, here
        // "Pack".
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.newIntent(context));
        TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();

        assertEquals("Pack", binding.toolBar.getThemeName());
        assertTrue(ShadowLog.getLogsForTag("AppEvent").stream().anyMatch(l -> l.msg.startsWith("check_out_activity_layout/")));
        binding.toolBar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void looksTheThemeUpAndAppliesIt() throws IOException {
        // A downloaded pack is found and applied; it shows in the toolbar and the preview.
        localPack("com.example.pack", "Pack");
        // A package that only exists as a local pack is found, applied and announced with a toast.
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.Companion.createIntentForPackageType(context, "com.example.pack", "home"));
        assertTrue(themes.isCurrentTheme("com.example.pack"));
        assertEquals("Theme applied", ShadowToast.getTextOfLatestToast());
        assertNotNull(((TryoutKeyboardBinding) activity.getBinding()).toolBar.logoView.getDrawable());
        assertTrue(logged("theme_apply_page/apply").contains("name=Pack"));

        // A catalog theme.
        themes.addCatalogTheme(new CatalogTheme("com.example.catalog", "Catalog"));
        start(TryoutKeyboardActivity.Companion.createIntentForTheme(context, "home", themes.getCatalogThemes().get(0)));
        assertTrue(themes.isCurrentTheme("com.example.catalog"));

        // Nothing found: the current theme stays.
        TryoutKeyboardActivity missing = start(TryoutKeyboardActivity.Companion.createIntentForPackage(context, "com.example.none", "home"));
        // For a package that is neither local nor in the catalog, the view model reports no theme
        // applied and the current theme is kept.
        assertFalse(missing.getViewModel().themeApplied.getValue());
        assertEquals("Theme not found", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isCurrentTheme("com.example.catalog"));

        // With the keyboard selected, nothing is looked up.
        selectKeyboard();
        // Once this app is the selected keyboard, the same pack intent no longer changes the
        // current theme.
        start(TryoutKeyboardActivity.Companion.createIntentForPackageType(context, "com.example.pack", "home"));
        assertTrue(themes.isCurrentTheme("com.example.catalog"));
    }

    @Test
    public void sourceGivesTheEventsKeyAndName() {
        // Each row holds the source put in the intent, the expected key and the expected name. For
        // example, "home" yields the package name as key and the theme's display name.
        String[][] cases = {{"keyboard", "keyboard", "keyboard"}, {"diy", "diy", "diy"},
                {"more_keyboard", "banner", "banner"}, {"home", context.getPackageName(), "Gravity Keyboard Theme"}};
        for (String[] c : cases) {
            Intent intent = TryoutKeyboardActivity.Companion.createIntentForPackage(context, context.getPackageName(), c[0]);
            // Only create() runs, so the key and name come from the intent alone. The "banner"
            // target shows up only in the more_keyboard row.
            TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent.putExtra("key_target", "banner")).create().get();
            assertEquals(c[1], activity.getSourceKey());
            assertEquals(c[2], activity.getSourceName());
        }
    }

    @Test
    public void secondKeyboardOpeningAsksForARatingOnce() {
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.Companion.createIntentForPackage(context, context.getPackageName(), "keyboard"));
        KeyboardLayoutHelper helper = activity.layoutListener;

        // Two openings with no close in between count as one completion and show no dialog.
        keyboard(helper, true);
        keyboard(helper, true);
        assertEquals(1, prefs().getInt("setup_keyboard_complete_count", 0));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        keyboard(helper, false);
        keyboard(helper, true);
        // A close followed by a second opening raises the count to 2, sets the rate flag and shows
        // one dialog.
        assertEquals(2, prefs().getInt("setup_keyboard_complete_count", 0));
        assertTrue(prefs().getBoolean("com.kikatech.theme.shared.preference.key.RATE", false));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        keyboard(helper, false);
        keyboard(helper, true);
        // A third opening adds neither a dialog nor a count.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, prefs().getInt("setup_keyboard_complete_count", 0));
    }

    // The keyboard covers the window's bottom: the page stays as tall while the visible frame shrinks.
    private static void keyboard(KeyboardLayoutHelper helper, boolean open) {
        View root = helper.view;
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // An open keyboard makes the root 500 px taller than the visible frame, and a closed one
        // makes them equal. With an 800 px frame, the root becomes 1300 px when open.
        root.layout(0, 0, root.getWidth(), frame.height() + (open ? 500 : 0));
        // Called directly so the helper measures the new layout at once instead of waiting for a
        // real layout pass.
        helper.onGlobalLayout();
    }

    private TryoutKeyboardActivity start(Intent intent) {
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
        // Drains tasks the activity posted during setup, so the state it applies on start is in
        // place before assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void selectKeyboard() {
        // Writing the same id to both secure settings makes this app's input method count as
        // enabled and default.
        String ime = context.getPackageName() + "/.Ime";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
    }

    private void localPack(String pkg, String name) throws IOException {
        File folder = themes.getLocalThemeDir(pkg);
        folder.mkdirs();
        // The preview PNG is written into the theme's folder before the theme is registered, so
        // the pack has an image the toolbar and preview can load.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "keyboard_preview.png"))) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        themes.addLocalTheme(pkg, name);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static String logged(String event) {
        // Returns the first matching message. When none was logged, get() throws and the test
        // fails.
        return ShadowLog.getLogsForTag("AppEvent").stream().filter(l -> l.msg.startsWith(event)).findFirst().get().msg;
    }
}
