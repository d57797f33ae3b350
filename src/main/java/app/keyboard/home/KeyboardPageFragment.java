/*
 * Builds the keyboard home page: a header with a live keyboard preview and an apply button, plus a
 * tab strip paired with a ViewPager2. createBinding checks that every required child view exists
 * and fails at once if one is absent. setupViews wires the static views, pager adapter and tab
 * mediator. setupObservers hooks up the clicks, observes the view model's tab list and page
 * status, and then starts a load in the view model's scope. Taps on apply or on the preview both
 * go through onPreviewOrApplyClick, which either launches keyboard setup through the
 * activity-result launcher or opens the tryout screen, and then reports an event.
 */
package app.keyboard.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import actions.FragmentClickHandler;

import analytics.EventReporter;

import base.BindingFragment;

import clicks.FunctionClickListener;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.chartboost.sdk.impl.HomeTabTitles;
import com.google.android.exoplayer2.ui.ResultListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.FragmentKeyboardHomeBinding;

import extensions.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import homeobservers.HomeDataObserver;
import homeobservers.HomeStatusObserver;

import images.ImageLoader;

import ime.KeyboardStatus;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.Pair;

import pager.HomePagerAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import setup.SetupExtras;

import tabstyle.TabColorEvaluator;
import tabstyle.TabSelectionColorizer;

/**
 * Every method here casts the inherited binding field to FragmentKeyboardHomeBinding, which holds
 * only because createBinding is what produces that binding.
 */
public final class KeyboardPageFragment extends BindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Holds the HomeViewModel lazily; the instance is created or fetched through the store
     * provider only on the first getValue call, not in the constructor.
     */
    public final Lazy viewModel$delegate;

    /**
     * Assigned and attached in setupViews, so it stays null until the views are set up.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Pager adapter built in setupViews from HomeTabFactory and installed on viewPager2 before the
     * tab mediator attaches.
     */
    public HomePagerAdapter homePagerAdapter;
    /**
     * This field and the two colors below are loaded from resources in setupViews, before the app
     * bar offset listener is registered.
     */
    public Drawable expandedTabDrawable;
    public int selectedTab;
    @ColorInt
    public int expandedColor;
    @ColorInt
    public int neonColor;

    public final ResultListener resultListener;

    /**
     * Used by onPreviewOrApplyClick to start the keyboard setup screen, whose result is delivered
     * to ActivityResultHandler.
     */
    public final ActivityResultLauncher<Intent> activityLauncher;

    public KeyboardPageFragment() {
        // Registration happens in the constructor because the AndroidX Activity Result API throws
        // if a fragment registers after it has been created.
        this.activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this)
        );
        KeyboardPageOwnerProvider provider = new KeyboardPageOwnerProvider(this);
        // Only builds the lazy holder; no view model exists until getViewModel is first called.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new KeyboardPageStoreProvider(provider), null);
        this.resultListener = new ResultListener(this, 4);
    }

    /**
     * The first call creates or retrieves the HomeViewModel, and later calls return that same
     * instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each lookup below first stores its ID in id, so that when a lookup returns null the
        // error names that exact view; for example, a layout without bgIV falls through with id
        // equal to R.id.bgIV.
        View view = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            id = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = (StatusPageView) ViewBindings.findChildViewById(view,
                                    R.id.categoryStatusView);
                            if (categoryStatusView != null) {
                                id = R.id.collapsingToolBar;
                                // This view and several others below are only checked for presence
                                // and are not passed to the binding.
                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                        R.id.collapsingToolBar) != null) {
                                    id = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        id = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardView;
                                                if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardView) != null) {
                                                    id = R.id.moreOptionIV;
                                                    if ((ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.moreOptionIV) != null) {
                                                        id = R.id.splash_install_view;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.splash_install_view) != null) {
                                                            id = R.id.stickerIV;
                                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.stickerIV) != null) {
                                                                id = R.id.stripeView;
                                                                FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    id = R.id.tabLayout;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolBar;
                                                                        FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                    R.id.viewPager2);
                                                                            if (viewPager2 != null) {
                                                                                // The root is cast to CoordinatorLayout, so the
                                                                                // layout's top element must be one.
                                                                                return new FragmentKeyboardHomeBinding((CoordinatorLayout) view,
                                                                                        keyboardContainer, appActionBar, appMore, applyV,
                                                                                        bgIV, categoryStatusView, diyFloatAction,
                                                                                        stripeView, tabLayout, toolBar, viewPager2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's ID, and the
        // NullPointerException carries its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        // Gives the preview this app's own package name before any click or preview handling is
        // set up.
        KeyboardPreviewView keyboardContainer = ((FragmentKeyboardHomeBinding) this.binding).KeyboardContainer;
        String packageName = requireContext().getPackageName();
        keyboardContainer.set(packageName);
        View rippleTextView = ((FragmentKeyboardHomeBinding) this.binding).applyV;
        // Passing true marks the tap as an apply, which selects the "apply_click" event in
        // onPreviewOrApplyClick.
        final class ApplyClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                onPreviewOrApplyClick(KeyboardPageFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClickAction() {
                super(1);
            }
        }
        // The Kotlin function is wrapped in FunctionClickListener so that it can serve as a View
        // click listener.
        rippleTextView.setOnClickListener(new FunctionClickListener(new ApplyClickAction()));
        View previewView = ((FragmentKeyboardHomeBinding) this.binding).KeyboardContainer;
        // Passing false marks the tap as a preview, which selects "preview_click".
        final class PreviewClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                onPreviewOrApplyClick(KeyboardPageFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClickAction() {
                super(1);
            }
        }
        previewView.setOnClickListener(new FunctionClickListener(new PreviewClickAction()));
        // Reloads the home data when the status page's retry is tapped.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                HomeViewModel viewModel = getViewModel();
                // Launches the same HomeLoadTask, with the same arguments, as the initial load at
                // the end of setupObservers.
                com.google.gson.internal.AppShortcuts.launch(ViewModelKt.getViewModelScope(viewModel), null, new HomeLoadTask(viewModel, null), 3);
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }
        StatusPageView retryStatusView = ((FragmentKeyboardHomeBinding) this.binding).categoryStatusView;
        retryStatusView.setRetryListener(
                new RetryAction()
        );

        // Both observers use the fragment itself as lifecycle owner, not getViewLifecycleOwner as
        // ThemeListFragment does.
        getViewModel().tabList.observe(this, new HomeDataObserver(this, 3));
        getViewModel().pageStatus.observe(this, new HomeStatusObserver(this, 4));
        HomeViewModel viewModel = getViewModel();
        // The initial load starts only after both observers are registered; the retry action
        // reuses this same launch.
        com.google.gson.internal.AppShortcuts.launch(ViewModelKt.getViewModelScope(viewModel), null, new HomeLoadTask(viewModel, null), 3);
    }

    @Override
    public final void setupViews() {
        AppCompatImageView appCompatImageView = ((FragmentKeyboardHomeBinding) this.binding).appMore;
        // The more button and the floating action button are wired first; they don't depend on the
        // resources or pager set up below.
        appCompatImageView.setOnClickListener(new com.google.android.exoplayer2.ui.SettingsCloseOrRetryClickListener(this, 4));
        AppCompatImageView diyFloatAction = ((FragmentKeyboardHomeBinding) this.binding).diyFloatAction;
        diyFloatAction.setOnClickListener(new FragmentClickHandler(this, 7));

        Context requireContext = requireContext();
        // Resources are read from the current context and kept in fields rather than looked up
        // again later.
        this.expandedTabDrawable = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        this.neonColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);

        AppBarLayout appActionBar = ((FragmentKeyboardHomeBinding) this.binding).appActionBar;
        // Registered after the drawable and colors above are loaded, so those fields are filled by
        // the time offsets are reported.
        appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity requireActivity = requireActivity();
        AppCompatImageView bgIV = ((FragmentKeyboardHomeBinding) this.binding).bgIV;
        // The header background image is loaded into bgIV through the hosting activity.
        ImageLoader.loadBackground(requireActivity, bgIV);

        this.homePagerAdapter = new HomePagerAdapter(this, HomeTabFactory.INSTANCE);
        ViewPager2 adapter = ((FragmentKeyboardHomeBinding) this.binding).viewPager2;
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws when the ViewPager2 has no adapter.
        adapter.setAdapter(this.homePagerAdapter);

        // HomeTabTitles configures each tab the mediator creates; attach is deferred to the end of
        // this method.
        this.tabLayoutMediator = new TabLayoutMediator(((FragmentKeyboardHomeBinding) this.binding).tabLayout, ((FragmentKeyboardHomeBinding) this.binding).viewPager2, new HomeTabTitles(this));
        TabLayout tabLayout = ((FragmentKeyboardHomeBinding) this.binding).tabLayout;
        // The color pair from TabColorEvaluator is handed to the colorizer that restyles tabs on
        // selection.
        Pair<Integer, Integer> colors = TabColorEvaluator.colors();

        Pair<Float, Float> textSizes = TabColorEvaluator.textSizes;
        Pair<Float, Float> textSizesAgain = TabColorEvaluator.textSizes;
        // Added before attach, so the colorizer is already listening when the mediator fills the
        // tabs and selects one.
        TabSelectionColorizer colorizer = new TabSelectionColorizer(tabLayout, colors);
        ((FragmentKeyboardHomeBinding) this.binding).tabLayout.addOnTabSelectedListener(colorizer);
        this.tabLayoutMediator.attach();
    }

    @Override
    public final void onHiddenStateChanged(boolean hidden) {
        // hidden is true when the fragment becomes hidden. The preview stops while hidden and restarts
        // when the page is shown again.
        if (hidden) {
            ((FragmentKeyboardHomeBinding) this.binding).KeyboardContainer.stopPreview();
        } else {
            ((FragmentKeyboardHomeBinding) this.binding).KeyboardContainer.startPreview();
        }
    }

    /**
     * This is shared by the apply button (isApply = true) and a tap on the preview (isApply = false).
     */
    public static final void onPreviewOrApplyClick(KeyboardPageFragment fragment, boolean isApply) {
        // needsSetup decides the branch: when setup is required, the setup activity starts through
        // activityLauncher so its result returns to ActivityResultHandler; otherwise the tryout
        // screen opens directly.
        if (KeyboardStatus.needsSetup(fragment.requireActivity())) {
            // The extras bundle from SetupExtras goes into the setup intent built for the current
            // activity.
            Bundle bundle = SetupExtras.createBundle();
            SetupKeyboardActivity.IntentFactory intentFactory = SetupKeyboardActivity.Companion;
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = intentFactory.createIntent(activity, bundle);
            AppExtensions.launchSafely(fragment.activityLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }

        // The event is reported on both branches, after navigation has begun; for example, a
        // preview tap that triggers setup still reports "preview_click".
        String action = isApply ? "apply_click" : "preview_click";
        Context context = fragment.getContext();
        Context requireContext = fragment.requireContext();
        EventReporter.report(context, "keyboard_page", action, AppExtensions.baseEventParams(requireContext));
    }

    /**
     * Opens the tryout screen for this app's package with the fixed string "keyboard", using a
     * null-package fallback of ""; it uses plain startActivity, so unlike the setup path no result
     * comes back here.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.Companion;
        FragmentActivity activity = requireActivity();
        String packageName = requireContext().getPackageName();
        startActivity(intentFactory.createIntentForPackage(activity, packageName == null ? "" : packageName, "keyboard"));
    }

    public static final class Companion {
    }
}
