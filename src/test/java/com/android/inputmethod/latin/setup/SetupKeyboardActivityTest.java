package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    @Test
    public void sendsToSettingsThenPickerThenReturnsOk() {
        PickerShadow.shown = 0;
        set(null, null);
        ActivityController<SetupKeyboardActivity> controller = start();
        SetupKeyboardActivity activity = controller.get();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, PickerShadow.shown);

        set(own(), "other/.Ime");
        controller.pause().resume();
        assertEquals(1, PickerShadow.shown);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        set(own(), own());
        controller.windowFocusChanged(true);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishesAtOnceWhenSetUpAndCancelledWhenLeftDisabled() {
        set(own(), own());
        SetupKeyboardActivity done = start().get();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertNull(shadowOf(done).getNextStartedActivity());

        set("other/.Ime", "other/.Ime");
        ActivityController<SetupKeyboardActivity> controller = start();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    private static ActivityController<SetupKeyboardActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = SetupKeyboardActivity.Companion.createIntent(app, g2.BundleFactory.createSetupBundle("settings", "name", ""));
        return Robolectric.buildActivity(SetupKeyboardActivity.class, intent).setup();
    }

    private static String own() {
        return RuntimeEnvironment.getApplication().getPackageName() + "/.Ime";
    }

    private static void set(String enabled, String selected) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, enabled);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, selected);
    }
}
