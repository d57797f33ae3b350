package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout whose user looks its views up itself: just the root.
 */
public final class RootBinding implements ViewBinding {
    private final View root;

    public RootBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
