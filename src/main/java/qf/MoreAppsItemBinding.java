/*
 * Pairs a theme card's root RatioCardView with its preview RatioImageView. Both come from the
 * constructor's caller, and getRoot returns the card itself.
 */
package qf;

import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

/**
 * Views of more_apps_item_no_title (a theme card).
 */
public final class MoreAppsItemBinding implements ViewBinding {
    public final RatioCardView rootView;
    public final RatioImageView previewImage;

    public MoreAppsItemBinding(RatioCardView rootView, RatioImageView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    public RatioCardView getRoot() {
        return rootView;
    }
}
