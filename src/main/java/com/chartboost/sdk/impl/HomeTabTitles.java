/*
 * Feeds TabLayoutMediator the label for each position in the home pager, taken from the fragment's
 * adapter.
 */
package com.chartboost.sdk.impl;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.keyboard.home.KeyboardPageFragment;

/**
 * Titles each home tab with the name of its server tab.
 */
public final class HomeTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    private final KeyboardPageFragment fragment;

    public HomeTabTitles(KeyboardPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position indexes the adapter's tabs list, so that list must match the pager's pages in
        // order and count; an index past its end throws.
        tab.setText(fragment.homePagerAdapter.tabs.get(position).name);
    }
}
