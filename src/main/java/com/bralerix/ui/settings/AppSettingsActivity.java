/*
 * Shows the app's settings menu as a list. The view model's settingItems feed an observer, and
 * taps on SettingsAdapter rows go to SettingsItemHandler, which switches on each item's type code.
 * The language, personal dictionary and settings rows first call launchSetupIfNeeded, which opens
 * keyboard setup through setupLauncher instead when the status checker asks for it. The about,
 * help, share and feedback rows open their targets directly. Most rows log an app_menu event after
 * opening their target. The view model, adapter and launcher are created in the constructor,
 * before onCreate runs.
 */
package com.bralerix.ui.settings;

import af.ConfigHolder;
import af.KeyboardSetupInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import di.SettingItem;
import di.SettingsAdapter;
import di.SettingsViewModel;

import g2.BundleFactory;

import gf.KeyboardStatusChecker;

import h0.InputMethodHolder;

import java.util.Locale;
import java.util.Objects;

import mg.LiveDataObserver;

import kotlin.Unit;

import qf.AppSettingsBinding;

import rg.SettingsGate;

import sm.ActivityLaunchUtils;

import th.DictionaryConstants;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppSettingsActivity extends BindingActivity {

    /**
     * Shared starter whose start method opens this screen from any context.
     */
    public static final AppSettingsStarter starter = new AppSettingsStarter();

    /**
     * Resolved lazily from this activity's view-model store, using the factory from
     * SettingsFactoryProducer. It is read in setupMenuListener.
     */
    public final ViewModelLazy viewModel;
    public final SettingsAdapter adapter;
    /**
     * Opens the keyboard setup screen; whatever result it returns is discarded.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    public AppSettingsActivity() {
        SettingsFactoryProducer mFactoryProducer = new SettingsFactoryProducer(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsStoreProducer(this), mFactoryProducer);
        this.adapter = new SettingsAdapter();
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity is started. The no-op callback ignores the returned result.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), androidx.appcompat.graphics.drawable.IgnoredResult.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026rtActivityForResult()) {}");
        this.setupLauncher = registerForActivityResult;
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // missingId follows the view being looked up, so a failed lookup names that view. A
        // missing recycler_list1 is reported as recycler_list1, and a list that is present with no
        // tool_bar is reported as tool_bar.
        int missingId = R.id.recycler_list1;
        RecyclerView recyclerList1 = ViewBindings.findChildViewById(view, R.id.recycler_list1);
        if (recyclerList1 != null) {
            missingId = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolBar != null) {
                // Both views were found, so the root is cast to LinearLayout and wrapped together
                // with them.
                return new AppSettingsBinding((LinearLayout) view, recyclerList1, toolBar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts getBinding() to the AppSettingsBinding built in inflateBinding, then attaches the
     * adapter to the list and a navigation handler to the toolbar.
     */
    @Override
    public final void setupViews() {
        ((AppSettingsBinding) getBinding()).recyclerList1.setAdapter(this.adapter);
        ((AppSettingsBinding) getBinding()).toolBar.setNavigationOnClickListener(new com.google.android.exoplayer2.ui.CloseOrApplyClickListener(this, 3));
    }

    /**
     * Observes the settings list with this activity as the lifecycle owner, and sends every row
     * tap through SettingsItemHandler.
     */
    @Override
    public final void setupMenuListener() {
        ((SettingsViewModel) viewModel.getValue()).settingItems.observe(this, new LiveDataObserver(this, 5));
        adapter.onItemClick = new SettingsItemHandler();
    }

    // Opens the keyboard setup first when it is still needed; returns true if it was opened.
    public final boolean launchSetupIfNeeded() {
        // When the checker returns true, setup opens with the stored name and style. A null info
        // or a null field becomes an empty string, so a null info gives the bundle ("settings",
        // "", "").
        if (KeyboardStatusChecker.check(this)) {
            KeyboardSetupInfo info = ConfigHolder.Holder.INSTANCE.setupInfo;
            String kbStyle = null;
            String kbName;
            if (info != null) {
                kbName = info.name;
            } else {
                kbName = null;
            }
            if (kbName == null) {
                kbName = "";
            }
            if (info != null) {
                kbStyle = info.style;
            }
            Bundle bundle = BundleFactory.createSetupBundle("settings", kbName, kbStyle != null ? kbStyle : "");
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            ActivityLaunchUtils.launch(setupLauncher, intent);
            return true;
        }
        return false;
    }

    /**
     * Row-tap callback assigned to the adapter's onItemClick. It takes one argument, the tapped
     * SettingItem, and returns Unit on every path.
     */
    final class SettingsItemHandler extends Lambda implements Function1 {

        SettingsItemHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            SettingItem item = (SettingItem) o;
            // Throws if the adapter passes a null item.
            Intrinsics.checkNotNullParameter(item, "item");
            AppSettingsActivity activity = AppSettingsActivity.this;
            AppSettingsStarter starter = AppSettingsActivity.starter;
            Objects.requireNonNull(activity);
            // The type code picks the action. Any code not listed reaches default and does
            // nothing.
            switch (item.type) {
                case 3: {
                    // If setup was launched instead, the tap returns without opening the language
                    // chooser and without logging.
                    if (!activity.launchSetupIfNeeded()) {
                        // With no current input method held, the tap is dropped and nothing is
                        // logged.
                        if (InputMethodHolder.instance.current == null) {
                            return Unit.INSTANCE;
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, LanguageChooserActivity.class);
                        // Opens the chooser as a new task, clearing any activities above it and
                        // resetting the task when needed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(intent);
                        AppEventLogger.log(activity, "app_menu", "language", "item");
                        break;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
                case 1: {
                    // Uses the same setup gate as the language row. Otherwise the system's
                    // user-dictionary settings open in a new task.
                    if (!activity.launchSetupIfNeeded()) {
                        int dictionaryValue = DictionaryConstants.value;
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        AppEventLogger.log(activity, "app_menu", "personal_dictionary", "item");
                        break;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
                case 5: {
                    if (!activity.launchSetupIfNeeded()) {
                        // When the gate is off, a toast is shown instead of the settings screen,
                        // but the settings event is still logged.
                        if (SettingsGate.isEnabled()) {
                            activity.startActivity(new Intent(activity, SettingsActivity.class));
                        } else {
                            activity.showToast(R.string.setting_load_failed);
                        }
                        AppEventLogger.log(activity, "app_menu", "settings", "item");
                    } else {
                        return Unit.INSTANCE;
                    }
                    break;
                }
                case 9: {
                    // About opens without the setup gate.
                    activity.startActivity(new Intent(activity, AboutActivity.class));
                    AppEventLogger.log(activity, "app_menu", "about", "item");
                    break;
                }
                case 7: {
                    // The language comes from the resource configuration and the country from the
                    // default locale, so the two can differ. The country falls back to US if
                    // reading it throws.
                    Locale locale = activity.getResources().getConfiguration().locale;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("https://assets-api.example/assets/getAssets?");
                    stringBuilder.append("packageName=");
                    stringBuilder.append("com.ikeyboard.theme.emojis_3d.gravity");
                    stringBuilder.append("&lang=");
                    stringBuilder.append(locale.getLanguage());
                    stringBuilder.append("&country=");
                    String country;
                    try {
                        country = Locale.getDefault().getCountry();
                    } catch (Exception ignored) {
                        country = "US";
                    }
                    stringBuilder.append(country);
                    stringBuilder.append("&version=");
                    // The version parameter is fixed at 0, and phone carries the device
                    // manufacturer string.
                    stringBuilder.append(0);
                    stringBuilder.append("&phone=");
                    stringBuilder.append(Build.MANUFACTURER);
                    stringBuilder.append("&type=faq");
                    // E.g.
                    // ...getAssets?packageName=com.ikeyboard.theme.emojis_3d.gravity&lang=en&country=US&version=0&phone=<manufacturer>&type=faq.
                    String webUrl = stringBuilder.toString();
                    String title = activity.getString(R.string.title_faq);
                    // The FAQ page loads in the in-app web view under the localized FAQ title.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", webUrl);
                    activity.startActivity(intent);
                    AppEventLogger.log(activity, "app_menu", "help", "item");
                    break;
                }
                case 11: {
                    try {
                        // The share text is the formatted share string for the app name with the
                        // store link appended directly, with no separator.
                        String shareContent = activity.getString(R.string.about_share_content, activity.getString(com.kika.modulesystem.R.string.app_name)) + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.emojis_3d.gravity";
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The chooser is titled with the about title. A failure to start it is
                        // printed, and the share event is logged either way.
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.title_about)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppEventLogger.log(activity, "app_menu", "share", "item");
                    break;
                }
                case 6: {
                    String email = activity.getString(R.string.email);
                    String title = activity.getString(R.string.title_feedback);
                    try {
                        // Builds a mailto address with the feedback subject and an empty body. Any
                        // exception is swallowed without output, and the feedback event is still
                        // logged.
                        Uri uri = Uri.parse("mailto:" + email);
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                    AppEventLogger.log(activity, "app_menu", "feedback", "item");
                    break;
                }
                default:
                    break;
            }
            // Unit is returned on every path, matching the early returns above.
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds only a start method and is reached through the static starter field.
     */
    public static final class AppSettingsStarter {

        public final void start(Context context) {
            // Plain explicit intent for this screen, with no extras or flags.
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }

}
