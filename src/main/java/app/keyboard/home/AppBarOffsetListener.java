package app.keyboard.home;

import com.google.android.material.appbar.AppBarLayout;

import databinding.FragmentKeyboardHomeBinding;

/**
 * Collapsed, the app bar and the tab strip take the neon colour; otherwise the tab strip is the expanded
 * shape over the expanded colour.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardPageFragment fragment;

    public AppBarOffsetListener(KeyboardPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) fragment.binding;
        if (-verticalOffset >= appBarLayout.getTotalScrollRange()) {
            appBarLayout.setBackgroundColor(fragment.neonColor);
            binding.tabLayout.setBackgroundColor(fragment.neonColor);
        } else {
            appBarLayout.setBackgroundColor(fragment.expandedColor);
            binding.tabLayout.setBackground(fragment.expandedTabDrawable);
        }
    }
}
