package com.bralerix.ui;

import android.os.Bundle;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen base: styles the window before the subclass sets its content, then titles the page once the
 * content stands (a null title leaves it untitled).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void setupWindow();

    public abstract View getRootView();

    public abstract String getPageTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getPageTitle();
        if (title != null) {
            setTitle(title);
        }
    }
}
