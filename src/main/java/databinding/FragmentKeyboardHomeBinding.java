/*
 * Holds the home page's views, passed in whole through the constructor, with every field public
 * and final, root included. getRoot narrows its return to CoordinatorLayout, so callers get the
 * concrete root without a cast. HomeStatusObserver reaches categoryStatusView by casting the
 * fragment's binding to this type, so that cast only holds while the fragment is bound with this
 * class.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_keyboard_home (the home page).
 */
public final class FragmentKeyboardHomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final KeyboardPreviewView KeyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView appMore;
    public final RippleTextView applyV;
    public final AppCompatImageView bgIV;
    public final StatusPageView categoryStatusView;
    public final AppCompatImageView diyFloatAction;
    public final FrameLayout stripeView;
    public final TabLayout tabLayout;
    public final FrameLayout toolBar;
    public final ViewPager2 viewPager2;

    /**
     * Twelve arguments, with three AppCompatImageViews (appMore, bgIV, diyFloatAction) and two
     * FrameLayouts (stripeView, toolBar) among them. A swapped pair of the same type compiles and
     * binds the wrong view.
     */
    public FragmentKeyboardHomeBinding(CoordinatorLayout rootView, KeyboardPreviewView KeyboardContainer,
                                       AppBarLayout appActionBar, AppCompatImageView appMore, RippleTextView applyV,
                                       AppCompatImageView bgIV, StatusPageView categoryStatusView,
                                       AppCompatImageView diyFloatAction, FrameLayout stripeView, TabLayout tabLayout,
                                       FrameLayout toolBar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.categoryStatusView = categoryStatusView;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
