package app.keyboard.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Theme cards take one of the tab's two columns; every other row takes the full width.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThemeListFragment fragment;

    public SpanSizeLookup(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.getItemViewType(position) == R.layout.more_apps_item_no_title ? 1 : 2;
    }
}
