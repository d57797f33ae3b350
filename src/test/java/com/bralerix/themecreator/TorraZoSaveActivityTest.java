/*
 * Tests the save page of the custom theme editor: a CustomTheme draft arrives in the intent, and
 * the page stays locked until a rewarded ad is granted. The reward saves the draft as a catalog
 * theme and loads its key sound, and the apply button can then make it the current theme. Each
 * test builds the activity through start, reads the shared TorraZoViewModel, and uses
 * setKeyboardUp to turn this app's keyboard on or off in secure settings, because applying needs
 * the keyboard to be set up. The controller field holds the last activity built so that destroy
 * can end it after each test.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;
import audio.SoundPlayer;
import catalog.CatalogTheme;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import diycreator.CustomTheme;
import factory.IntentViewModelFactory;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import theme.ConfigHolder;
import torrazo.TorraZoViewModel;
import torrazo.UnlockState;

@RunWith(RobolectricTestRunner.class)
public class TorraZoSaveActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start, and the After method destroys only the activity start built last. A test that
     * builds a second activity must therefore destroy the first one itself.
     */
    private ActivityController<TorraZoSaveActivity> controller;

    @After
    public void destroy() {
        controller.destroy();
    }

    @Test
    public void draftIsRewardedSavedAndApplied() throws IOException {
        // The keyboard is enabled and selected, so tapping apply later makes the theme current at
        // once instead of opening keyboard setup.
        setKeyboardUp(true);
        File soundFile = new File(context.getFilesDir(), "click.ogg");
        // The sound file has to exist: the third test shows that a path to a missing file leaves
        // no key sound and turns sound off.
        assertTrue(soundFile.createNewFile());
        CustomTheme draft = new CustomTheme();
        draft.sound = soundFile.getPath();
        draft.buttonEffect = new CustomTheme.ButtonEffect();
        draft.buttonEffect.type = 1;
        draft.buttonEffect.id = "ripple";
        // This stored volume of 0.4 is expected to carry into the key sound that is loaded on
        // reward.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_sound_volume", 0.4f).commit();
        TorraZoSaveActivity activity = start(draft);
        TorraZoViewModel viewModel = viewModel(activity);

        // While locked, the page hides the preview, opacity and text colour panels and disables
        // the blur and sound panels. The space key sits one key margin in and the symbols key two
        // margins in.
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.custom_keyboard_key_margin);
        assertEquals(View.GONE, activity.findViewById(R.id.previewPanels).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.opacityPanel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textColorPanel).getVisibility());
        assertFalse(activity.findViewById(R.id.blurPanel).isEnabled());
        assertFalse(activity.findViewById(R.id.soundPanel).isEnabled());
        assertEquals(margin, leftMargin(activity.findViewById(R.id.space)));
        assertEquals(2 * margin, leftMargin(activity.findViewById(R.id.symbolsKey)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdUnlock).getVisibility());
        assertFalse(activity.findViewById(R.id.tv_diy_theme_save_apply).isSelected());

        // Rewarding the general_rewarded ad unlocks the draft synchronously, and every assertion
        // below depends on that. The reward loads the key sound from draft.sound, saves the theme,
        // marks the draft saved and selects the apply button.
        AdManager.getAd("general_rewarded").reward("oid");

        assertEquals(soundFile, SoundPlayer.getInstance().getKeySound().file);
        assertEquals(0.4f, SoundPlayer.getInstance().getKeySound().volume, 0f);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_sound_enabled", false));
        CatalogTheme saved = viewModel.savedTheme;
        SharedPreferences themes = context.getSharedPreferences("themes", Context.MODE_PRIVATE);
        // The saved theme's display name is kept in the themes preferences under a key built from
        // its package name.
        assertEquals(context.getString(R.string.diy_theme_name), themes.getString("catalog_theme_name_" + saved.packageName, null));
        assertTrue(isCatalogTheme(saved.packageName));
        assertTrue(draft.isSaved);
        // Analytics events are checked through the log lines tagged AppEvent.
        assertTrue(ShadowLog.getLogsForTag("AppEvent").stream().anyMatch(l -> l.msg.startsWith("theme_customized_save/success")));
        assertTrue(activity.findViewById(R.id.tv_diy_theme_save_apply).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.tvAdUnlock).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bgAdView).getVisibility());

        // Because the keyboard is already set up, tapping apply makes the saved theme current and
        // sets themeApplied to true.
        activity.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        assertEquals(saved.packageName, ConfigHolder.Singleton.INSTANCE.getCurrentTheme(context).packageName);
        assertEquals(Boolean.TRUE, viewModel.themeApplied.getValue());

        // The catalog is read from the preferences, so it outlives the process.
        themes.edit().remove("catalog_theme_name_" + saved.packageName).commit();
        assertFalse(isCatalogTheme(saved.packageName));
    }

    @Test
    public void lockedDraftDoesNothingAndCloseOrBackDiscardsIt() {
        setKeyboardUp(true);
        TorraZoSaveActivity activity = start(new CustomTheme());
        TorraZoViewModel viewModel = viewModel(activity);

        // None of the three taps (apply, unlock text, preview) can save or apply a locked draft,
        // and the state stays PURCHASE.
        activity.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        activity.findViewById(R.id.tvAdUnlock).performClick();
        activity.findViewById(R.id.themePreview).performClick();
        assertEquals(UnlockState.PURCHASE, viewModel.unlockState.getValue());
        assertNull(viewModel.savedTheme);
        assertNull(viewModel.themeApplied.getValue());
        assertTrue(ConfigHolder.Singleton.INSTANCE.isCurrentTheme(context.getPackageName()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdUnlock).getVisibility());
        // Exactly two of the three taps log an unlock_click event.
        assertEquals(2, ShadowLog.getLogsForTag("AppEvent").stream().filter(l -> l.msg.startsWith("diy_finish_page/unlock_click")).count());

        // Setting networkError on the view model is enough for the observing activity to show the
        // network error toast.
        viewModel.networkError.setValue(true);
        assertEquals(context.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());

        // Closing discards the draft: customTheme on the view model is cleared as the page
        // finishes.
        activity.findViewById(R.id.iv_diy_theme_save_close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(viewModel.customTheme);
        // The controller is destroyed here because the next start overwrites the field, and the
        // After method would reach only the newer activity.
        controller.destroy();

        // The new activity gets its own view model, so the back press is checked against a fresh
        // instance.
        activity = start(new CustomTheme());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(viewModel(activity).customTheme);
    }

    @Test
    public void applyWaitsForKeyboardSetupAndASoundThatFailsTurnsSoundOff() {
        // The keyboard is not set up, and the sound path names a file that was never created.
        setKeyboardUp(false);
        CustomTheme draft = new CustomTheme();
        draft.sound = new File(context.getFilesDir(), "missing.ogg").getPath();
        TorraZoSaveActivity activity = start(draft);
        AdManager.getAd("general_rewarded").reward("oid");
        // Loading the missing file fails, so no key sound is set and pref_sound_enabled is written
        // false. The read defaults to true, so the check only passes if false was actually stored.
        assertNull(SoundPlayer.getInstance().getKeySound());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_sound_enabled", true));

        // Apply cannot take effect yet: it opens SetupKeyboardActivity with source diy in
        // extra_bundle, and the app's own theme stays current.
        activity.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        Intent setup = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("diy", setup.getBundleExtra("extra_bundle").getString("source"));
        assertTrue(ConfigHolder.Singleton.INSTANCE.isCurrentTheme(context.getPackageName()));

        // A cancelled setup leaves the current theme unchanged.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertTrue(ConfigHolder.Singleton.INSTANCE.isCurrentTheme(context.getPackageName()));

        // An OK result applies the saved theme only once the keyboard is actually set up.
        setKeyboardUp(true);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(viewModel(activity).savedTheme.packageName, ConfigHolder.Singleton.INSTANCE.getCurrentTheme(context).packageName);
    }

    private TorraZoSaveActivity start(CustomTheme draft) {
        // The draft is passed in the intent under IntentViewModelFactory.EXTRA_CUSTOM_THEME, and
        // setup() takes the activity to resumed.
        Intent intent = new Intent(context, TorraZoSaveActivity.class).putExtra(IntentViewModelFactory.EXTRA_CUSTOM_THEME, draft);
        controller = Robolectric.buildActivity(TorraZoSaveActivity.class, intent).setup();
        return controller.get();
    }

    private static boolean isCatalogTheme(String packageName) {
        return ConfigHolder.Singleton.INSTANCE.getCatalogThemes().stream().anyMatch(t -> t.packageName.equals(packageName));
    }

    private static TorraZoViewModel viewModel(TorraZoSaveActivity activity) {
        // A ViewModelProvider scoped to the activity returns the same instance the activity uses,
        // so the test sees live state.
        return new ViewModelProvider(activity).get(TorraZoViewModel.class);
    }

    private void setKeyboardUp(boolean up) {
        // An empty string clears both settings, which means no keyboard is set up. Otherwise this
        // app's .Ime component is both enabled and the default.
        String ime = up ? context.getPackageName() + "/.Ime" : "";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
    }

    private static int leftMargin(View view) {
        // The cast assumes the view's layout params are MarginLayoutParams and throws if they are
        // not.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }
}
