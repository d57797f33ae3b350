/*
 * Shows the About screen: it fills in the app name and version labels, sends taps on the rating,
 * update, version and privacy rows to one click handler, and adds a Developer Options row when the
 * stored preference allows it. Taps on the version row are counted, and each counted tap re-posts
 * a ResetClickCountTask on the shared handler 500 ms ahead. The tap that finds the count at 9
 * builds a device-info text instead. onStop removes any pending task, so it cannot fire after the
 * screen stops.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import cj.AppRatingHelper;
import cj.WindowHelper;

import com.google.android.exoplayer2.ui.SettingsCloseOrRetryClickListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import dj.DeviceInfo;
import dj.PreferenceUtils;

import h0.ResetClickCountTask;

import hc.AppInfo;

import ug.DisplayUtils;

import zk.AppConfig;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public static final int defaultClickCount = 0;

    /**
     * Version-row taps counted by onClick. The tap that finds it at 9 sets it back to 0 and runs
     * the dump, so from a start of 0 the dump happens on the tenth tap.
     */
    public int versionClickCount = defaultClickCount;
    /**
     * Bound to the looper of the thread that builds the activity. onClick and onStop both remove
     * pending posts of the one task instance below.
     */
    public final Handler handler = new Handler();
    /**
     * One task instance is shared by every post, so removeCallbacks with it cancels the earlier
     * pending run before a new one is queued.
     */
    public final ResetClickCountTask resetClickCountTask = new ResetClickCountTask(this, 9);
    /**
     * Kept as a field so onCreate can append the Developer Options row to it.
     */
    public LinearLayoutCompat containerLayout;

    @Override
    public void onClick(View view) {
        // Every branch that leaves this default returns before logging, so only mark_comment or
        // update ever reach the event logger.
        String event = "item";
        if (view.getId() == R.id.about_rating_btn) {
            // Rating and update both open the store through the same helper and differ only in the
            // event name they log.
            event = "mark_comment";
            AppRatingHelper.openStore(this);
        } else if (view.getId() == R.id.about_update_btn) {
            event = "update";
            AppRatingHelper.openStore(this);
        } else if (view.getId() == R.id.about_version_btn) {
            // Ten quick taps dump the device info to the log and the clipboard
            if (versionClickCount == 9) {
                versionClickCount = 0;
                // Any failure while building or copying the text, whether from the token task, the
                // device lookup or the clipboard, is caught and printed.
                try {
                    // The token is left out while its task has not finished yet.
                    Task<String> token = FirebaseMessaging.getInstance().getToken();
                    // Joins the package name, device id, token, fixed version fields, channel, key
                    // and device details into newline-separated "key = value" lines.
                    String msg = "PackageName = com.ikeyboard.theme.emojis_3d.gravity" +
                            "\nDeviceUID = " + AppInfo.getDeviceUid() +
                            "\nFCM Token = " + (token.isSuccessful() ? token.getResult() : null) +
                            "\nVersion = 8.7.1_0713" +
                            "\nVersionCode = 0" +
                            "\nChannel = " + AppInfo.channel +
                            "\nKola SDKVersion = 7.3.0.0" +
                            "\nKola AppKey = " + AppInfo.appKey +
                            "\n" + DeviceInfo.getInfo() +
                            "\n";
                    // The text goes to the log and the clipboard only when this tag is loggable at
                    // ERROR. Otherwise the count has still been reset, but nothing is output.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        Log.e("KikaTech", "device info: " + msg);
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // A null label gives the clip no label, and the plain text replaces the
                        // current primary clip.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, msg));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Below 9, each tap adds one and restarts the 500 ms delay: the earlier post is
                // removed first, so only the latest tap's task stays pending.
                versionClickCount = versionClickCount + 1;
                handler.removeCallbacks(resetClickCountTask);
                handler.postDelayed(resetClickCountTask, 500);
            }
            return;
        } else if (view.getId() == R.id.ll_privacy) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/privacy-policy-en.html"));
                // The viewer opens in its own task. If no app can handle the intent, the exception
                // is printed and this screen stays as it is.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
        AppEventLogger.logEvent("about", event, "item", null, null);
    }

    @Override
    public final void setupWindow() {
        WindowHelper.setup(this);
    }

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final String getPageTitle() {
        // Returns null, so this screen gives the base class no page title.
        return null;
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @SuppressWarnings("unused")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationOnClickListener(new SettingsCloseOrRetryClickListener(this, 5));

        containerLayout = findViewById(R.id.container);
        LinearLayout rateBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionNumTv = findViewById(R.id.version_num_tv);
        TextView versionTextTv = findViewById(R.id.version_text_tv);
        // The title reads the app name and the localized version word, separated by a space.
        versionTextTv.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // Shows the version name followed by the version code in parentheses.
        versionNumTv.setText(String.format("%1$s(%2$s)", "8.7.1_0713", String.valueOf(0)));

        rateBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        int appConfigValue = AppConfig.value;
        // The row is built in code and appended to the container only when the stored flag is
        // true. The flag is read as false when it is unset.
        if (PreferenceUtils.getBoolean("pref_developer_options", false)) {
            AppCompatTextView developerOptions = new AppCompatTextView(this);
            developerOptions.setText("Developer Options");
            LinearLayoutCompat.LayoutParams developerOptionsLp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            developerOptionsLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            developerOptions.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // At least 56 dp tall with 16 dp padding on every side, converted to pixels for this
            // display's density.
            developerOptions.setMinHeight(DisplayUtils.dpToPx(this, 56f));
            int padding = DisplayUtils.dpToPx(this, 16f);
            developerOptions.setPadding(padding, padding, padding, padding);
            containerLayout.addView(developerOptions, developerOptionsLp);
            developerOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The intent is built from the application context but started from this
                    // activity. SINGLE_TOP reuses the options screen if it is already on top.
                    Context context = v.getContext().getApplicationContext();
                    String tag = DeveloperOptionsActivity.TAG;
                    Intent intent = new Intent(context, DeveloperOptionsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to this screen from another one counts as a new
        // show.
        AppEventLogger.log(this, "about", "show", "page");
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up item finishes the screen with any shared-element transition, and the call
            // still falls through to super.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels a pending task, so it cannot run on the handler after the activity has stopped.
        handler.removeCallbacks(resetClickCountTask);
    }

}
