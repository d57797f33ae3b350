/*
 * Lets the user try a keyboard theme in a chat-style screen. It reads the tryout type, package
 * name, source and target from its intent, then shows the theme in the toolbar, a message list and
 * an edit text that requests the soft keyboard, with an in-app preview when that request fails. A
 * lazily created TryoutViewModel holds the list items, state, events, messages and themeApplied
 * flag that the activity observes. Lifecycle callbacks load and show ads, pause and resume the
 * preview container and detach the layout listener. IntentFactory builds the launching intents and
 * maps each theme kind to a tryout type.
 */
package com.bralerix.ui.tryout;

import addon.AddonTheme;

import ads.AdManager;
import ads.RewardedAd;

import analytics.EventReporter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.DelayedTask;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import binding.TryoutKeyboardBinding;

import callbacks.EventObserver;
import callbacks.StateObserver;

import catalog.CatalogTheme;

import kotlin.jvm.internal.Intrinsics;

import clicks.ActivityClickListener;

import com.google.gson.internal.AppShortcuts;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import device.DeviceInfo;
import device.KeyboardDisplayHelper;

import events.EventLogger;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import launch.ActivityLaunchUtils;

import layout.KeyboardLayoutHelper;

import local.LocalTheme;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import packaged.PackageTheme;

import rating.RateHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import status.KeyboardStatusChecker;

import styling.WindowStyler;

import theme.ConfigHolder;
import theme.KeyboardSetupInfo;

import tracking.BundleFactory;

import tryout.TryoutAdapter;
import tryout.TryoutCollector;
import tryout.TryoutObservers;
import tryout.TryoutViewModel;

public final class TryoutKeyboardActivity extends BindingActivity {

    /**
     * Registered in the constructor, because an activity result launcher must be registered before
     * the activity reaches STARTED. On return, the activity finishes if the keyboard is now
     * selected. Otherwise it retries the preview, but only when no package was requested.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Resolved through the store and factory producers on the first getViewModel call, and the
     * same instance is returned afterwards.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Read from "key_tryout_type" with default 1. Types 1 and 3 enable the preview container, and
     * 15 selects the alternate analytics event. IntentFactory also produces 4 for catalog themes
     * and 5 for addon themes.
     */
    public int tryoutType;
    /**
     * Never null: a missing extra becomes "", which several branches treat as no specific theme.
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutAdapter adapter;
    /**
     * Posted on the edit text 200 ms after showPreview hides the activate views.
     */
    public final DelayedTask showPreviewRunnable;

    public static final IntentFactory Companion = new IntentFactory();

    public final TryoutNativeAdListener nativeAdListener;
    public final KeyboardLayoutHelper.Listener keyboardStateListener;
    /**
     * Stays null until setupViews runs, which is why onDestroy checks it before detaching.
     */
    public KeyboardLayoutHelper layoutListener;

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated without a parent, and the root view is later used as a ConstraintLayout.
        View inflate = this.getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);

        // i always holds the id of the view being checked. When a lookup returns null, the
        // exception below names exactly that missing view. Every looked-up view must exist,
        // including those not handed to the binding.
        int i = R.id.KeyboardContainer;
        KeyboardPreviewView KeyboardContainer = ViewBindings.findChildViewById(inflate, i);
        if (KeyboardContainer != null) {

            i = R.id.adContainer;
            FrameLayout adLayout = ViewBindings.findChildViewById(inflate, i);
            if (adLayout != null) {

                i = R.id.bgIV;
                AppCompatImageView bgIV = ViewBindings.findChildViewById(inflate, i);
                if (bgIV != null) {

                    i = R.id.et_keyboard_try;
                    AppCompatEditText etKeyboardTry = ViewBindings.findChildViewById(inflate, i);
                    if (etKeyboardTry != null) {

                        i = R.id.flActivate;
                        FrameLayout flActivate = ViewBindings.findChildViewById(inflate, i);
                        if (flActivate != null) {

                            i = R.id.flPreview;
                            FrameLayout flPreview = ViewBindings.findChildViewById(inflate, i);
                            if (flPreview != null) {

                                i = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(inflate, i);
                                if (inputView != null) {

                                    i = R.id.ivEmojiAction;
                                    AppCompatImageView ivEmojiAction = ViewBindings.findChildViewById(inflate, i);
                                    if (ivEmojiAction != null) {

                                        i = R.id.keyPopupTV;
                                        TextView keyPopupTV = ViewBindings.findChildViewById(inflate, i);
                                        if (keyPopupTV != null) {

                                            i = R.id.keyboardBackgroundIV;
                                            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(inflate, i);
                                            if (keyboardBackgroundIV != null) {

                                                i = R.id.keyboardParent;
                                                ConstraintLayout keyboardParent = ViewBindings.findChildViewById(inflate, i);
                                                if (keyboardParent != null) {

                                                    i = R.id.keyboardView;
                                                    KeyboardView keyboardView = ViewBindings.findChildViewById(inflate, i);
                                                    if (keyboardView != null) {

                                                        i = R.id.moreOptionIV;
                                                        ImageView moreOptionIV = ViewBindings.findChildViewById(inflate, i);
                                                        if (moreOptionIV != null) {

                                                            i = R.id.recyclerList;
                                                            RecyclerView recyclerList = ViewBindings.findChildViewById(inflate, i);
                                                            if (recyclerList != null) {
                                                                ConstraintLayout keyboardStripParent = (ConstraintLayout) inflate;
                                                                i = R.id.stickerIV;
                                                                ImageView stickerIV = ViewBindings.findChildViewById(inflate, i);
                                                                if (stickerIV != null) {

                                                                    i = R.id.stripeView;
                                                                    FrameLayout stripeView = ViewBindings.findChildViewById(inflate, i);
                                                                    if (stripeView != null) {

                                                                        i = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = ViewBindings.findChildViewById(inflate, i);
                                                                        if (toolBar != null) {

                                                                            i = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = ViewBindings.findChildViewById(inflate, i);
                                                                            if (tvActivate != null) {

                                                                                return new TryoutKeyboardBinding(
                                                                                        keyboardStripParent, KeyboardContainer,
                                                                                        adLayout, bgIV, etKeyboardTry,
                                                                                        flActivate, flPreview,
                                                                                        inputView, recyclerList,
                                                                                        keyboardStripParent,
                                                                                        stripeView, toolBar, tvActivate);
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
        // Reached only when some lookup failed, with i still holding the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        final TryoutViewModel viewModel = getViewModel();
        KeyboardStatusChecker.isKeyboardSelected(this);
        Objects.requireNonNull(viewModel);
        // The list is seeded with one title item stamped with the current time. For example, at
        // 14:05 it becomes TryoutKeyboardTitle(0, "14:05").
        ArrayList<Multiple> arrayList = new ArrayList<>(2);
        // SimpleDateFormat uses the default locale and the 24-hour "HH" field, so 2 pm prints as
        // 14.
        String format = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "currentTime");
        arrayList.add(new TryoutKeyboardTitle(0, format));

        viewModel.items.setValue(arrayList);
        ConstraintLayout keyboardParent = (((TryoutKeyboardBinding) this.getBinding()).rootLayout);
        int navigationBarHeight = DeviceInfo.getNavigationBarHeight(this);
        // The helper watches the root layout with the navigation bar height and reports keyboard
        // open and close to keyboardStateListener. It is stored so onDestroy can remove it from
        // the view tree observer.
        final KeyboardLayoutHelper helper = new KeyboardLayoutHelper(keyboardParent, navigationBarHeight);
        this.layoutListener = helper;
        KeyboardLayoutHelper.Listener listener = this.keyboardStateListener;
        helper.listeners.add(listener);

        // Observers are tied to this activity's lifecycle, so they stop delivering after
        // destruction.
        getViewModel().state.observe(this, new StateObserver(this, 10));
        getViewModel().events.observe(this, new EventObserver(this, 8));
        getViewModel().messages.observe(this, TryoutObservers.INSTANCE);
        FrameLayout adContainer = (((TryoutKeyboardBinding) this.getBinding()).adContainer);
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AdManager adManager = AdManager.INSTANCE;
        // Shows the "max_banner" placement in the ad container, then requests a new load for the
        // same placement.
        adManager.showBanner(adContainer, "max_banner", null, this);
        adManager.load(this, "max_banner", null);
    }

    @Override
    public final void initIntentData() {
        Intent intent = this.getIntent();
        // Without an intent, the fields keep the constructor defaults: type 1 and empty strings.
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String stringExtra = intent.getStringExtra("key_package_name");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.packageName = stringExtra;
            String stringExtra2 = intent.getStringExtra("key_source");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.source = stringExtra2;
            String stringExtra3 = intent.getStringExtra("key_target");
            if (stringExtra3 == null) {
                stringExtra3 = "";
            }
            this.target = stringExtra3;
        }
        // Only types 1 and 3 hand the package name to the preview container. onPause and onResume
        // use the same test.
        if (this.isPreviewable()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = (((TryoutKeyboardBinding) this.getBinding()).recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);

        // Starts the collector in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        AppShortcuts.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new TryoutCollector(this, null), 3);
        (((TryoutKeyboardBinding) this.getBinding()).toolBar).bindThemePackage(this.packageName);
        // With no package, the screen only needs the keyboard shown. With a package and
        // isKeyboardSelected returning false, a theme that is not yet current is applied through
        // loadThemeStatus, while an already current theme goes straight to ensurePreview. When the
        // keyboard is selected, neither step runs here.
        boolean flag = this.packageName.length() == 0;
        if (!flag) {
            boolean isSetKeyed = KeyboardStatusChecker.isKeyboardSelected(this);
            boolean selectedKeyboard = ConfigHolder.Singleton.INSTANCE.isCurrentTheme(this.packageName);
            if (!isSetKeyed) {
                if (!selectedKeyboard) {
                    loadThemeStatus();
                } else {
                    this.ensurePreview();
                }
            }
        } else {
            this.ensurePreview();
        }
        // The toolbar's navigation callback dismisses the soft keyboard before finishing. finish
        // may then show the "apply" rewarded ad.
        final class NavigationHandler extends Lambda implements Function0 {
            public NavigationHandler() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KeyboardDisplayHelper.dismissKeyboard(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }

        (((TryoutKeyboardBinding) this.getBinding()).toolBar).setNavigationListener(new NavigationHandler());
        (((TryoutKeyboardBinding) this.getBinding()).tvActivate).setOnClickListener(new ActivityClickListener(this, 8));
        EventLogger.EventParams params;
        // Type 15, which IntentFactory uses for unknown or missing themes, logs only a layout-open
        // event. Every other type logs a "theme_apply_page" show event with name, key, count and
        // source. getSourceName can read the toolbar title here because bindThemePackage already
        // ran above.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            params = ActivityLaunchUtils.newParams(context);
            AppShortcuts.events.send("check_out_activity_layout", "check_out_activity_layout_kb_open", params);
        } else {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            params = ActivityLaunchUtils.newParams(context);
            params.put("name", this.getSourceName());
            params.put("key", this.getSourceKey());
            String count = String.valueOf(BundleFactory.getCount(this));
            params.put("n", count);
            params.put("source", this.source);
            AppShortcuts.events.send("theme_apply_page", "show", params);
        }

    }

    /**
     * Resolves the requested package to a theme in order: package theme, local theme, catalog
     * theme, then default theme. The first match is applied and themeApplied is set to true. When
     * nothing matches, nothing is applied and themeApplied is set to false.
     */
    public final void loadThemeStatus() {
        TryoutViewModel viewModel = this.getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ConfigHolder checkers = ConfigHolder.Singleton.INSTANCE;
        KeyboardSetupInfo theme;
        theme = checkers.getPackageTheme(packageName);
        if (theme == null) {
            theme = checkers.getLocalTheme(packageName);
        }
        if (theme == null) {
            // Linear scan by package name; if two catalog entries share a name, the earlier one
            // wins.
            Iterator iterator = ((ArrayList) checkers.getCatalogThemes()).iterator();
            while (iterator.hasNext()) {
                CatalogTheme catalogTheme = (CatalogTheme) iterator.next();
                if (Intrinsics.areEqual(catalogTheme.packageName, packageName)) {
                    theme = catalogTheme;
                    break;
                }
            }
        }
        if (theme == null) {
            theme = ConfigHolder.Singleton.INSTANCE.findDefaultTheme(packageName);
        }
        if (theme == null) {
            viewModel.themeApplied.setValue(false);
        } else {
            ConfigHolder.Singleton.INSTANCE.applyTheme(theme);
            viewModel.themeApplied.setValue(true);
        }
    }

    @Override
    public final String getLogTag() {
        return "TryoutKeyboardActivity";
    }

    /**
     * True for the package tryout (1) and the local package tryout (3) built by IntentFactory.
     */
    public final boolean isPreviewable() {
        return this.tryoutType == 1 || this.tryoutType == 3;
    }

    /**
     * The hash comparison only narrows the candidates, and equals confirms the match. "keyboard"
     * and "diy" return themselves, and "more_keyboard" returns the target extra. Any other source,
     * including "", falls through to the package name; for example, source "store" with package
     * "a.b" gives "a.b".
     */
    public final String getSourceKey() {
        String source = this.source;
        int hashCode = source.hashCode();
        String s = "keyboard";
        if (hashCode != -1240639087) {
            if (hashCode != 99476) {
                if (hashCode == 503739367 && source.equals("keyboard")) {
                    return s;
                }
            } else if (source.equals("diy")) {
                return "diy";
            }
        } else if (source.equals("more_keyboard")) {
            return this.target;
        }
        s = this.packageName;
        return s;
    }

    /**
     * Uses the same source mapping as getSourceKey, but the fallback is the toolbar's displayed
     * theme name rather than the package name.
     */
    public final String getSourceName() {
        String source = this.source;
        int hashCode = source.hashCode();
        String s = "keyboard";
        if (hashCode != -1240639087) {
            if (hashCode != 99476) {
                if (hashCode == 503739367 && source.equals("keyboard")) {
                    return s;
                }
            } else if (source.equals("diy")) {
                return "diy";
            }
        } else if (source.equals("more_keyboard")) {
            return this.target;
        }
        s = (((TryoutKeyboardBinding) this.getBinding()).toolBar).getThemeName();
        return s;
    }

    public final TryoutViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance for this
        // activity's store.
        return (TryoutViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Hides the preview frame and the activate button, then delays the preview task by 200 ms on
     * the edit text's UI queue. Each call posts the task again.
     */
    public final void showPreview() {
        FrameLayout flPreview = (((TryoutKeyboardBinding) this.getBinding()).flPreview);
        Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
        AppShortcuts.hide(flPreview);
        AppCompatTextView tvActivate = (((TryoutKeyboardBinding) this.getBinding()).tvActivate);
        Intrinsics.checkNotNullExpressionValue(tvActivate, "binding.tvActivate");
        AppShortcuts.hide(tvActivate);
        ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    public final void ensurePreview() {
        // requestKeyboard returning false means the soft keyboard could not be brought up, so the
        // in-app preview is shown instead.
        if (!KeyboardDisplayHelper.requestKeyboard(this, ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry)) {
            this.showPreview();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isPreviewable()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.pause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // setActive is true only between onStart and onStop, so other code can check whether this
        // screen is visible.
        BundleFactory.setActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        BundleFactory.setActive(false);
    }

    @Override
    public final void onInitialize() {
        super.onInitialize();
        WindowStyler.apply(this);
    }

    @Override
    public final void finish() {
        // Every exit path, including toolbar navigation and the result callback, goes through
        // here. So a loaded "apply" ad is shown before the activity closes.
        RewardedAd ad = AdManager.INSTANCE.getAd("apply");
        if (ad != null) {
            ad.show(this);
        }

        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Removes the native ad listener only if that ad is still held, and detaches the layout
        // helper from its view's tree observer.
        TryoutNativeAdListener listener = this.nativeAdListener;
        RewardedAd ad = AdManager.INSTANCE.getAd("native4");
        if (ad != null) {
            ad.removeListener(listener);
        }

        KeyboardLayoutHelper helper = this.layoutListener;
        if (helper != null) {
            ViewTreeObserver observer = helper.view.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(helper);
        }

        // Posts an event to the default EventBus before the superclass teardown.
        android.support.v4.media.AppEvents.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // On return from another screen, a keyboard that is still unselected and cannot be
        // requested falls back to the preview.
        boolean selected = KeyboardStatusChecker.isKeyboardSelected(this);
        if (!selected && !KeyboardDisplayHelper.requestKeyboard(this, ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry)) {
            this.showPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests the "native4" and "apply" ads on each resume, so that onDestroy and finish can
        // find them later.
        AdManager.INSTANCE.load(this, "native4", null);
        AdManager.INSTANCE.load(this, "apply", null);
        if (this.isPreviewable()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.resume();
        }
    }

    public TryoutKeyboardActivity() {
        // The constructor runs before onCreate, which is why the launcher, the view model delegate
        // and the listeners are created here.
        ActivityResultLauncher<Intent> register = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (result) -> {
                    if (KeyboardStatusChecker.isKeyboardSelected(this)) {
                        KeyboardDisplayHelper.dismissKeyboard(this);
                        finish();
                    } else {
                        if (this.packageName.length() == 0) {
                            this.ensurePreview();
                        }
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(register, "registerForActivityResul\u2026        }\n        }\n    }");
        this.settingsLauncher = register;
        final TryoutFactoryProducer factoryProducer = new TryoutFactoryProducer(this);
        final TryoutStoreProducer storeProducer = new TryoutStoreProducer(this);
        // The delegate is lazy, so nothing is created until getViewModel is first called.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), storeProducer, factoryProducer);
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new TryoutAdapter();
        this.showPreviewRunnable = new DelayedTask(this, 6);
        this.nativeAdListener = new TryoutNativeAdListener();
        this.keyboardStateListener = (new KeyboardLayoutHelper.Listener() {
            @Override
            public final void onOpened() {
                TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
                IntentFactory factory = TryoutKeyboardActivity.Companion;
                Objects.requireNonNull(activity);
                RateHelper rateHelper = new RateHelper(activity);
                boolean enabled = rateHelper.isRateEnabled();
                // Counts keyboard openings in preferences, and only while rating is enabled. For
                // example, count 0 becomes 1. The next opening takes 1 to 2, which shows the
                // dialog, sets the rate flag, reports the event and stores 2. After that, count <
                // 2 fails and nothing more happens.
                int count = rateHelper.prefs.getInt("setup_keyboard_complete_count", 0);
                if (count < 2 && enabled) {
                    int newCount = count + 1;
                    if (newCount == 2) {
                        rateHelper.showDialog(activity, null);
                        rateHelper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                        EventReporter.report(activity, "theme_rate_dialog", "rate_dialog_show");
                    }

                    rateHelper.prefs.edit().putInt("setup_keyboard_complete_count", newCount).apply();
                }
            }

            @Override
            public final void onClosed() {
                TryoutKeyboardActivity activity0 = TryoutKeyboardActivity.this;
                IntentFactory factory = TryoutKeyboardActivity.Companion;
                Objects.requireNonNull(activity0);
            }
        });
    }

    public static final Intent newIntent(Context context) {
        // Passing no theme reaches the fallback branch, giving type 15, an empty package name and
        // an empty source.
        return Companion.createIntentForTheme(context, "", null);
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        /**
         * CatalogTheme maps to type 4 and AddonTheme to type 5, each with its own package name.
         * PackageTheme maps to type 1 using apkPackageName, and LocalTheme to type 3 using
         * localPackageName. Null or any other kind maps to type 15 with an empty package name.
         */
        public final Intent createIntentForTheme(Context context, String source, KeyboardSetupInfo themeHolder) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (themeHolder instanceof CatalogTheme) {
                Intent intent = this.createIntentForType(context, 4, source);
                intent.putExtra("key_package_name", ((CatalogTheme) themeHolder).packageName);
                return intent;
            } else if (themeHolder instanceof PackageTheme) {
                String packageName = ((PackageTheme) themeHolder).apkPackageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return this.createIntentForPackage(context, packageName, source);
            } else if (themeHolder instanceof LocalTheme) {
                String packageName = ((LocalTheme) themeHolder).localPackageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                return this.createIntentForPackageType(context, packageName, source);
            } else if (themeHolder instanceof AddonTheme) {
                Intent intent = this.createIntentForType(context, 5, source);
                intent.putExtra("key_package_name", ((AddonTheme) themeHolder).packageName);
                return intent;
            } else {
                Intent intent = new Intent(context, TryoutKeyboardActivity.class);
                intent.putExtra("key_tryout_type", 15);
                intent.putExtra("key_package_name", "");
                intent.putExtra("key_source", source);
                Intrinsics.checkNotNullExpressionValue(intent, "{\n                    va\u2026source)\n                }");
                return intent;
            }
        }

        public final Intent createIntentForPackage(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = this.createIntentForType(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Adds no package extra, so initIntentData reads "" unless the caller adds one. A null
         * source is stored as a null extra, which initIntentData also turns into "".
         */
        public final Intent createIntentForType(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Builds the type 3 intent used for local themes, which counts as previewable.
         */
        public final Intent createIntentForPackageType(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }

    }
}
