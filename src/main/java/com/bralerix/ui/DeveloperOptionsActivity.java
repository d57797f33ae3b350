package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Developer options page, in its plainest form: a page with its title.
 */
public class DeveloperOptionsActivity extends AppCompatActivity {
    public static final String TAG = "DeveloperOptionsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.title_developer_options);
        setContentView(title);
    }
}
