package com.android.inputmethod.latin.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.event.app.AppEventLogger;

import status.KeyboardStatusChecker;

/**
 * Keyboard setup: sends the user to the system's input-method settings to enable this keyboard, then to
 * the picker to select it, and finishes with RESULT_OK once it is both. Coming back from the settings
 * with the keyboard still disabled finishes the page as cancelled.
 */
public class SetupKeyboardActivity extends AppCompatActivity {
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final IntentFactory Companion = new IntentFactory();

    private boolean settingsShown;
    private boolean pickerShown;

    public static final class IntentFactory {
        public Intent createIntent(Context context, Bundle bundle) {
            return new Intent(context, SetupKeyboardActivity.class).putExtra(EXTRA_BUNDLE, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventLogger.Extra extra = new AppEventLogger.Extra();
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            extra.bundle.putAll(bundle);
        }
        AppEventLogger.reportEvent("keyboard_setup", "show", null, extra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishIfSetUp()) {
            return;
        }
        if (!KeyboardStatusChecker.isKeyboardEnabled(this)) {
            if (settingsShown) {
                finish();
            } else {
                settingsShown = true;
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        } else if (!pickerShown) {
            pickerShown = true;
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }

    /**
     * The picker is a dialog over this page: the page gets the focus back when it closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            finishIfSetUp();
        }
    }

    private boolean finishIfSetUp() {
        if (KeyboardStatusChecker.isKeyboardEnabled(this) && KeyboardStatusChecker.isKeyboardSelected(this)) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return false;
    }
}
