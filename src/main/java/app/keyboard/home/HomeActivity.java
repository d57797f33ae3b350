/*
 * Hosts KeyboardPageFragment in the activity's content view.
 */
package app.keyboard.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's start: the home page.
 */
public final class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeyboardPageFragment()).commit();
        }
    }
}
