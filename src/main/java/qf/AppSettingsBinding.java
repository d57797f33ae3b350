/*
 * Holds the settings page's views: a LinearLayout root, the settings list and the toolbar. The
 * caller hands all three to the constructor, and getRoot returns the root as given.
 */
package qf;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_app_settings.
 */
public final class AppSettingsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, unlike the two public child views.
     */
    private final LinearLayout root;
    public final RecyclerView recyclerList1;
    public final Toolbar toolBar;

    public AppSettingsBinding(LinearLayout root, RecyclerView recyclerList1, Toolbar toolBar) {
        this.root = root;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
