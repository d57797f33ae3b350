package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * The keyboard's settings, in their plainest form: a page with its title.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.title_keyboard_settings);
        setContentView(title);
    }
}
