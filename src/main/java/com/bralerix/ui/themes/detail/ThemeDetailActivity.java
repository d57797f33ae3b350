/*
 * Shows one keyboard theme as a translucent detail page and lets the user download it, try it out,
 * or finish keyboard setup. handleIntent copies the launch extras into ThemeDetailViewModel, and
 * initViews binds the view model's LiveData to the views. Both tap targets lead to onActionClick,
 * which picks setup, tryout or a download through PackThemeDownloadService. Download progress and
 * status come back as local broadcasts to DownloadReceiver, which pushes them into the same view
 * model. The receiver is registered in initViews and unregistered in onDestroy. When
 * themeDetailsType is 1 (setup mode), the page shows the app's own keyboard instead of a theme.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import af.DownloadCallback;
import af.PackDownloadManager;

import aj.Tracker;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import g2.BundleFactory;

import gb.AdManager;
import gb.RewardedAd;

import gf.KeyboardStatusChecker;

import kotlin.text.StringsKt;

import java.util.Objects;

import mg.LoadingObserver;
import mg.ThemeObserver;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import pb.AppContextHolder;

import qc.DownloadStateObserver;
import qc.DownloadStatusObserver;

import qf.ThemeDetailBinding;

import rb.ButtonObserver;
import rb.DialogObserver;
import rb.FinishObserver;

import sm.ActivityLaunchUtils;

import vc.Events;

import app.download.ActivityResultHandler;
import app.download.DownloadResultListener;
import app.download.DownloadState;
import app.download.LoadThemeJob;
import app.download.PackViewModel;
import app.download.ThemeDetailViewModel;

import wc.ClickAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

public final class ThemeDetailActivity extends BindingActivity<ThemeDetailBinding> {
    /**
     * Static builder for the launch intents whose extras handleIntent reads back.
     */
    public static final IntentBuilder intents = new IntentBuilder();
    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the activity reaches STARTED; results go to ActivityResultHandler.
     */
    public final ActivityResultLauncher<Intent> downloadLauncher;
    /**
     * One instance is kept so the object registered in initViews is the same one unregistered in
     * onDestroy.
     */
    public final DownloadReceiver downloadReceiver;
    /**
     * Created lazily on first getPackViewModel call, scoped through PackStoreProvider.
     */
    public final ViewModelLazy packViewModel$delegate;
    /**
     * Read from the "theme_details_type" extra, 0 when absent; only the value 1 turns on setup
     * mode.
     */
    public int themeDetailsType;
    /**
     * Created lazily on first getViewModel call; every UI path in this activity reads and writes
     * this one view model.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Receives download broadcasts for pack themes and turns them into view model updates.
     */
    public final class DownloadReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            ThemeDetailActivity activity = ThemeDetailActivity.this;
            // Drops broadcasts that arrive after the activity has been destroyed, so no LiveData
            // is touched on a dead page.
            if (activity.destroyed) {
                return;
            }
            ThemeDetailViewModel viewModel = activity.getViewModel();
            if (intent != null) {
                String action = intent.getAction();
                // Only react to broadcasts about the theme shown on this page
                if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                    if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                        // A missing progress extra is passed on as -1 rather than skipped.
                        int progress = intent.getIntExtra("progress", -1);
                        viewModel.progressLiveData.setValue(progress);
                    } else if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                        int status = intent.getIntExtra("status", -1);
                        boolean showTip = intent.getBooleanExtra("show_tip", false);
                        // Status 1 notifies the pack download manager's callback, if one is set,
                        // and posts event 46 on the default EventBus. Status 3 sets the tip flag
                        // only when show_tip is true.
                        if (status == 1) {
                            DownloadCallback callback = PackDownloadManager.Holder.INSTANCE.callback;
                            if (callback != null) {
                                callback.onComplete(null);
                            }
                            android.support.v4.media.AppEvents.post(46, null, EventBus.getDefault());
                        } else if (status == 3 && showTip) {
                            viewModel.tipLiveData.setValue(Boolean.TRUE);
                        }
                        // Runs for every status broadcast of this theme, whatever the status
                        // value, so the button state is recomputed each time.
                        viewModel.refreshDownloadState();
                    }
                }
            }
        }
    }

    public ThemeDetailActivity() {
        // Each view model gets its own factory and store provider bound to this activity; nothing
        // is created until first access.
        ThemeDetailViewModelFactory themeDetailViewModelFactory = new ThemeDetailViewModelFactory(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class),
                new ThemeDetailStoreProvider(this), themeDetailViewModelFactory);
        PackViewModelFactory packViewModelFactory = new PackViewModelFactory(this);
        this.packViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PackViewModel.class),
                new PackStoreProvider(this), packViewModelFactory);
        // Result handling for the setup screen launched from onActionClick.
        ActivityResultLauncher<Intent> activityResultLauncherRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        this.downloadLauncher = activityResultLauncherRegisterForActivityResult;
        this.downloadReceiver = new DownloadReceiver();
    }

    /**
     * Handles taps on the action and download buttons according to the setup mode and the current download state.
     */
    public static final void onActionClick(ThemeDetailActivity activity) {
        // In setup mode the download state is ignored. The user is sent to keyboard setup while it
        // is still needed, and otherwise straight to tryout.
        if (activity.isSetupMode()) {
            if (KeyboardStatusChecker.needsSetup(activity)) {
                Bundle bundle = BundleFactory.createSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                // Launched through downloadLauncher so the setup result comes back to
                // ActivityResultHandler rather than being lost.
                ActivityLaunchUtils.launch(activity.downloadLauncher, intent);
            } else {
                activity.openTryout();
            }
        } else {
            // If no download state has been posted yet, the tap does nothing.
            DownloadState state = (DownloadState) activity.getViewModel().downloadStateLiveData.getValue();
            if (state != null) {
                // Ordinals 0 and 1 fall through to openTryoutWithSource("dialog") below, and 2 and
                // 5 try to start a download. Any other ordinal returns with no effect, so ordinal
                // 3 ignores the tap.
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2 && ordinal != 5) {
                            return;
                        }
                        if (activity.isSetupMode()) {
                            activity.openTryout();
                            return;
                        }
                        ThemeDetailViewModel viewModel = activity.getViewModel();
                        String downloadUrl = viewModel.downloadUrl;
                        // A download starts only when both the URL and the package name are
                        // non-blank; otherwise the tap ends silently here.
                        if (downloadUrl != null && !StringsKt.isBlank(downloadUrl) && !StringsKt.isBlank(viewModel.themePackageName)) {
                            // The started flag and the tracker mark are set before the service is
                            // asked to download.
                            viewModel.downloadStarted.setValue(Boolean.TRUE);
                            Tracker.getInstance().markDownloading(viewModel.themePackageName);
                            Context context = AppContextHolder.getInstance().getContext();
                            Theme theme = (Theme) viewModel.themeLiveData.getValue();
                            String name = theme != null ? theme.name : null;
                            // Uses the application context from AppContextHolder; a theme that has
                            // not loaded yet gives an empty name instead of null.
                            PackThemeDownloadService.startDownload(context, name == null ? "" : name, viewModel.downloadUrl,
                                    viewModel.themePackageName);
                            Context appContext = App.getContext();
                            // Logs a download event whose name, key (the theme's pkg_name) and
                            // source each fall back to "" when the theme is missing.
                            Events.Extra extra = ActivityLaunchUtils.newEventExtra(appContext);
                            Theme currentTheme = (Theme) viewModel.themeLiveData.getValue();
                            String themeName = currentTheme != null ? currentTheme.name : null;
                            extra.put("name", themeName == null ? "" : themeName);
                            String themePkgName = currentTheme != null ? currentTheme.pkg_name : null;
                            extra.put("key", themePkgName != null ? themePkgName : "");
                            extra.put("source", viewModel.source);
                            com.google.gson.internal.AppShortcuts.events.send("theme_detail_page", "download", extra);
                        }
                        return;
                    }
                }
                // Reached only for ordinals 0 and 1.
                activity.openTryoutWithSource("dialog");
            }
        }
    }

    public final ThemeDetailViewModel getViewModel() {
        return (ThemeDetailViewModel) this.viewModel$delegate.getValue();
    }

    public final PackViewModel getPackViewModel() {
        return (PackViewModel) this.packViewModel$delegate.getValue();
    }

    @Override // base.BindingActivity
    public final ThemeDetailBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // Before each lookup, id is set to the view about to be found, so the exception at the end
        // names the first missing view. If loadingBar is absent, for example, id is
        // R.id.loadingBar when the chain stops.
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                id = R.id.contentLayout;
                // contentLayout must exist but is not kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        id = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            id = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                id = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    id = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        id = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                                                R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            id = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.promotionIV);
                                            if (promotionIV != null) {
                                                id = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvAction);
                                                if (tvAction != null) {
                                                    id = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        id = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV,
                                                                    pbDownloadPercent, promotionIV, tvAction, tvDownload,
                                                                    tvDownloadPercent);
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
        // Reached only when a required child lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.BindingActivity
    public final String getScreenName() {
        return "ThemeDetailActivity";
    }

    @Override // base.BindingActivity
    public final void initViews() {
        // Listens for both the status and progress actions on the local broadcast manager; the
        // matching unregister is in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        // Download results posted by fragments under "request_code_download" go to
        // DownloadResultListener, bound to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new DownloadResultListener(this));
        FrameLayout frameLayout = getBinding().adContainer;
        // Shows the banner in adContainer first, then requests a fresh load for the same
        // "native_banner" placement.
        AdManager.instance.showBanner(frameLayout, "native_banner", null, this);
        AdManager.instance.load(this, "native_banner", null);
        // All observers are tied to this activity's lifecycle and stop receiving updates when it
        // is destroyed.
        getViewModel().loadingLiveData.observe(this, new LoadingObserver(this, 5));
        getViewModel().themeLiveData.observe(this, new ThemeObserver(this, 6));
        getViewModel().downloadStatus.observe(this, new DownloadStatusObserver(this, 4));
        getViewModel().downloadStateLiveData.observe(this, new DownloadStateObserver(this, 5));
        getViewModel().dialogLiveData.observe(this, new DialogObserver(this, 7));
        getViewModel().buttonLiveData.observe(this, new ButtonObserver(this, 9));
        getViewModel().finishLiveData.observe(this, new FinishObserver(this, 9));
        getBinding().closeIV.setOnClickListener(new com.google.android.exoplayer2.ui.ActionOrCloseClickListener(this, 10));
        AppCompatTextView appCompatTextView = getBinding().tvAction;
        // The action text and the download image share one handler, so both taps behave the same.
        appCompatTextView.setOnClickListener(new ClickAdapter(new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(View it) {
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }
        }));
        AppCompatImageView appCompatImageView = getBinding().tvDownload;
        appCompatImageView.setOnClickListener(new ClickAdapter(new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public final Unit invoke(View it) {
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }
        }));
        // Setup mode replaces theme content with the app icon, a keyboard preview, the app name
        // and a setup description. It also shows the download image, hides the action text and
        // hides the progress views.
        if (isSetupMode()) {
            getBinding().iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            getBinding().promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            getBinding().nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            getBinding().descTV.setText(getString(R.string.kb_setup_title_theme_name, new Object[]{getString(R.string.ime_name)}));
            getBinding().descTV.setVisibility(View.VISIBLE);
            getBinding().tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            AppCompatImageView appCompatImageView2 = getBinding().tvDownload;
            appCompatImageView2.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView2 = getBinding().tvAction;
            com.google.gson.internal.AppShortcuts.hide(appCompatTextView2);
            hideProgress();
        }
    }

    @Override // base.BindingActivity
    public final void handleIntent() {
        // With no intent the view model is left unset, but the ad and progress reset below still
        // run.
        Intent intent = getIntent();
        if (intent != null) {
            this.themeDetailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = getViewModel();
            boolean setupMode = isSetupMode();
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String source = intent.getStringExtra("key_source");
            String packageName = "";
            // A missing source is stored as "" so later comparisons and tracking never see null.
            viewModel.source = source == null ? "" : source;
            String key;
            String pkgName;
            // Extras are used in order of precedence: a Theme wins over an Item, which wins over
            // the plain "key" and "package_name" strings. Missing values become "". An intent
            // carrying both a Theme and an Item uses theme.key and theme.pkg_name.
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }
                pkgName = theme.pkg_name;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }
                pkgName = item.pkgName;
                if (pkgName != null) {
                    packageName = pkgName;
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }
                pkgName = intent.getStringExtra("package_name");
                if (pkgName != null) {
                    packageName = pkgName;
                }
            }
            viewModel.themePackageName = packageName;
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Setup mode applies a null theme without loading anything, and a blank key only
            // raises the error flag. Otherwise LoadThemeJob runs in the view model's scope with
            // the key and the Item, which may be null.
            if (setupMode) {
                viewModel.applyTheme(null);
            } else if (StringsKt.isBlank(key)) {
                viewModel.errorLiveData.setValue(Boolean.TRUE);
            } else {
                com.google.gson.internal.AppShortcuts.launch(ViewModelKt.getViewModelScope(viewModel), null,
                        new LoadThemeJob(viewModel, key, item, null), 3);
            }
        }
        // The "splash" rewarded ad is shown only outside setup mode and when the source is not
        // exactly "push", and only if one is available.
        boolean zAreEqual = Objects.equals(getViewModel().source, "push");
        if (!isSetupMode() && !zAreEqual) {
            RewardedAd rewardedAd = AdManager.instance.getRewardedAd("splash");
            if (rewardedAd != null) {
                rewardedAd.show(this);
            }
        }
        // The download progress starts at 0% with its percent label hidden, whatever state the
        // view model loads later.
        getBinding().pbDownloadPercent.setProgress(0);
        getBinding().tvDownloadPercent.setText("0%");
        AppCompatTextView appCompatTextView = getBinding().tvDownloadPercent;
        com.google.gson.internal.AppShortcuts.hide(appCompatTextView);
    }

    public final boolean isSetupMode() {
        return this.themeDetailsType == 1;
    }

    /**
     * Starts tryout type 1 with source "keyboard" and this app's own package name, tracks it as
     * "dialog", then finishes so this page is not left behind.
     */
    public final void openTryout() {
        String packageName = getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        Intent intent = new Intent(this, (Class<?>) TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", packageName);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.trackTryout(applicationContext, "dialog", isSetupMode());
        finish();
    }

    /**
     * Starts tryout type 3 for the theme's package with the page's source extra. The source
     * argument is used only for tracking.
     */
    public final void openTryoutWithSource(String source) {
        String themePackageName = getViewModel().themePackageName;
        String pageSource = getViewModel().source;
        Intent intent = new Intent(this, (Class<?>) TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", pageSource);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.trackTryout(applicationContext, source, isSetupMode());
        finish();
    }

    /**
     * Hides both the progress bar and its percent text.
     */
    public final void hideProgress() {
        ProgressBar progressBar = getBinding().pbDownloadPercent;
        com.google.gson.internal.AppShortcuts.hide(progressBar);
        AppCompatTextView appCompatTextView = getBinding().tvDownloadPercent;
        com.google.gson.internal.AppShortcuts.hide(appCompatTextView);
    }

    @Override
    public final void onBackPressed() {
        // In setup mode, back opens tryout instead of closing the page.
        if (isSetupMode()) {
            openTryout();
        } else {
            super.onBackPressed();
        }
    }

    @Override // base.BindingActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Half-transparent window background with a transparent status bar, set before
        // super.onCreate.
        window.setBackgroundDrawableResource(R.color.transparent_50);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw its own status
        // bar background; without it the status bar color set on the next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // Portrait is forced only below Android O (API 26); from O on, no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Clears the decor view's own background so only the half-transparent window background
        // shows.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in initViews; without it the receiver stays registered after
        // the page is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests the "native" placement again on every resume.
        AdManager.instance.load(this, "native", null);
    }

    /**
     * Builds launch intents whose extras use the same keys handleIntent reads.
     */
    public static final class IntentBuilder {
        public final Intent createBaseIntent(Context context, String source) {
            Intent intent = new Intent(context, (Class<?>) ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Adds the Item with its category, position and preview hint. The position key is spelled
         * "key_postion", and any reader must use that exact key.
         */
        public final Intent createIntent(Context context, Item item, String source, String category, int position, String previewHint) {
            Intent intentCreateBaseIntent = createBaseIntent(context, source);
            intentCreateBaseIntent.putExtra("key_item", item);
            intentCreateBaseIntent.putExtra("key_category_name", category);
            intentCreateBaseIntent.putExtra("key_postion", position);
            intentCreateBaseIntent.putExtra("key_preview_hint", previewHint);
            return intentCreateBaseIntent;
        }
    }

    /**
     * Carries a full Theme, which handleIntent prefers over an Item or plain key extras.
     */
    public static final Intent createThemeIntent(Context context, Theme theme, String source) {
        Intent intent = intents.createBaseIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }
}
