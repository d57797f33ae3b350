/*
 * Bundles the views of one keyboard preview row: the ConstraintLayout root, the
 * KeyboardPreviewView, the apply RippleTextView and the stripe FrameLayout. The caller supplies
 * all four and nothing is looked up here. getRoot returns the root field unchanged, typed as
 * ConstraintLayout.
 */
package qf;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/**
 * Views of preview_keyboard_item (a keyboard preview row).
 */
public final class PreviewKeyboardItemBinding implements ViewBinding {
    /**
     * Unlike the other bindings, the root here is public as well as returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardPreview;
    public final RippleTextView applyView;
    public final FrameLayout stripeView;

    public PreviewKeyboardItemBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardPreview,
                                      RippleTextView applyView, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardPreview = keyboardPreview;
        this.applyView = applyView;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
