/*
 * Drives the keyboard setup screen through Robolectric by switching this app's keyboard between
 * disabled, enabled and selected in the secure settings. After each lifecycle event it checks
 * which step the activity takes next. A shadow of InputMethodManager counts calls to the picker so
 * the test can see that the picker was shown.
 */
package com.android.inputmethod.latin.setup;

import static com.bralerix.ui.settings.AppSettingsActivityTest.setKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupKeyboardActivityTest.PickerShadow.class)
public class SetupKeyboardActivityTest {

    /** Counts the picker being shown, which Robolectric doesn't record. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static and shared by every InputMethodManager in the run, so the test that reads it sets
         * it back to zero first; the expected count of 1 then covers only that test's resume.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    @Test
    public void sendsToSettingsThenPickerThenReturnsOk() {
        PickerShadow.shown = 0;
        setKeyboard(false, false);
        ActivityController<SetupKeyboardActivity> controller = start();
        SetupKeyboardActivity activity = controller.get();
        // With the keyboard disabled, setup() runs the activity through create, start and resume,
        // and its first step is to open the input method settings screen.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        setKeyboard(true, false);
        // This models returning from settings with the keyboard enabled but not selected: the
        // pause/resume pair shows the picker once and starts no other activity.
        controller.pause().resume();
        assertEquals(1, PickerShadow.shown);
        assertNull(shadowOf(activity).getNextStartedActivity());

        setKeyboard(true, true);
        // The new selection is noticed when the window regains focus as the picker closes, and the
        // activity then finishes with RESULT_OK.
        controller.windowFocusChanged(true);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromSettingsStillDisabledCancels() {
        setKeyboard(false, false);
        // Coming back (pause, then resume) while the keyboard is still disabled ends setup with
        // RESULT_CANCELED instead of opening settings again.
        ActivityController<SetupKeyboardActivity> controller = start().pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    private static ActivityController<SetupKeyboardActivity> start() {
        // createIntent gets null as its second argument, and setup() takes the activity to resumed
        // and visible.
        return Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
    }
}
