/*
 * Supplies the empty-state hooks for ThemeListFragment's EmptyLayout. When the empty view is
 * bound, it stores the title and button views in the fragment so that showError can set the
 * message, and it attaches a click listener built from the fragment to the button.
 */
package app.theme;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SettingsCloseOrRetryClickListener;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

public final class ThemeEmptyViewCallback implements EmptyLayout.EmptyLifeCycle {

    public final ThemeListFragment fragment;

    public ThemeEmptyViewCallback( ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(@NotNull View container) {
        ThemeListFragment fragment = this.fragment;
        fragment.emptyTitle = (TextView) container.findViewById(R.id.empty_title);
        fragment.emptyButton = (TextView) container.findViewById(R.id.empty_btn);
        // The button lookup can return null when the layout has no such view, and the listener is
        // then skipped.
        View it = fragment.emptyButton;
        if (it != null) {
            it.setOnClickListener(new SettingsCloseOrRetryClickListener(fragment, 6));
        }
    }

    @Override
    public void onEmptyShown() {
    }

    @Override
    public void onEmptyHidden() {
    }
}
