/*
 * Holds one home tab's list and status page, given in by the constructor. getRoot returns the
 * FrameLayout itself, so callers need no cast. recyclerList and statusPage are the two views code
 * reaches by field.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of fragment_theme_home (one home tab).
 */
public final class FragmentThemeHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    public FragmentThemeHomeBinding(FrameLayout rootView, RecyclerView recyclerList, StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
