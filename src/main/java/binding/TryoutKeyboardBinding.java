/*
 * Holds thirteen views of one layout as final fields, each set once by the constructor from
 * references the caller has found; getRoot hands back rootLayout, which the binding base classes
 * show as the page's view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * The views of layout tryout_keyboard_activity, which the try-out page looks up itself.
 */
public final class TryoutKeyboardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * A KeyboardPreviewView, whose set and refresh draw a theme's preview image.
     */
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final AppCompatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View inputView;
    public final RecyclerView recyclerList;
    public final ConstraintLayout keyboardParent;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;

    /**
     * The arguments come in field order and are stored as given, with no null checks; nothing here
     * inflates views or looks them up.
     */
    public TryoutKeyboardBinding(ConstraintLayout rootLayout, KeyboardPreviewView keyboardContainer, FrameLayout adContainer,
                                 AppCompatImageView bgIV, AppCompatEditText etKeyboardTry, FrameLayout flActivate,
                                 FrameLayout flPreview, View inputView, RecyclerView recyclerList,
                                 ConstraintLayout keyboardParent, FrameLayout stripeView, TryToolBarLayout toolBar,
                                 AppCompatTextView tvActivate) {
        this.rootLayout = rootLayout;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.keyboardParent = keyboardParent;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    /**
     * The narrower ConstraintLayout return type still meets the ViewBinding contract, and callers
     * get the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
