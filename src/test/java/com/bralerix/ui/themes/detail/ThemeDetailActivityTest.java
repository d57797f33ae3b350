/*
 * Tests the theme detail page against a local API server started by ServerRule. It covers loading
 * a catalog item, downloading its pack through PackThemeDownloadService, following progress and
 * status broadcasts in the download dialog and on the page, and moving on to the try-out screen.
 * The DownloadState in the page's view model decides what the action button does. A setup mode
 * (theme_details_type 1) shows this app's keyboard and goes through keyboard setup first. The
 * helpers open the page, find the download_progress dialog, send local broadcasts, and check the
 * try-out intent and that the page has finished.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import aj.Tracker;

import app.download.DownloadProgressDialog;
import app.download.DownloadState;
import app.download.ThemeDetailViewModel;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.request.ServerRule;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import qf.ThemeDetailBinding;

import theme.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private static final String WIND = "com.bralerix.theme.wind";

    /**
     * Before each test this starts the server on the sample catalog and points the app's base URL
     * at it, and it stops the server afterwards.
     */
    @Rule
    public ServerRule api = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private ThemeDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    private Intent itemIntent(String key, String pkg) {
        // The third argument, home, is the source the try-out intent later carries.
        return ThemeDetailActivity.intents.createIntent(app, new Item(key, pkg), "home", "popular", 1, "");
    }

    private ThemeDetailActivity openItem(String key, String pkg) {
        return open(itemIntent(key, pkg));
    }

    private static DownloadProgressDialog dialog(ThemeDetailActivity activity) {
        // Idles first because the dialog is added by a fragment transaction, and those are
        // committed asynchronously.
        ShadowLooper.idleMainLooper();
        return (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("download_progress");
    }

    /**
     * Checks that the page handed off to TryoutKeyboardActivity with the given type, package and
     * source extras, and that it finished itself.
     */
    private static Intent assertTryout(ThemeDetailActivity activity, int type, String pkg, String source) {
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(type, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(pkg, tryout.getStringExtra("key_package_name"));
        assertEquals(source, tryout.getStringExtra("key_source"));
        assertTrue(activity.isFinishing());
        return tryout;
    }

    private void send(Intent intent) {
        // LocalBroadcastManager delivers on the main looper, so the looper must be idled before
        // the receivers have run.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void downloadsThePackIntoAThemeTheTryoutFinds() throws Exception {
        // The answer can't arrive before the main looper runs: the page shows the loading bar until then.
        ActivityController<ThemeDetailActivity> page = Robolectric.buildActivity(ThemeDetailActivity.class, itemIntent("wind", WIND)).create().start();
        ThemeDetailActivity activity = page.get();
        ThemeDetailBinding binding = activity.getBinding();
        assertEquals(View.VISIBLE, binding.loadingBar.getVisibility());
        // Resuming lets the looper run, and await keeps idling it until the name arrives from the
        // request thread.
        page.resume().visible();
        ServerRule.await(() -> binding.nameTV.length() > 0);
        assertEquals("Wind", binding.nameTV.getText().toString());
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        assertEquals("Download", binding.tvAction.getText().toString());

        // Download starts the service with the pack URL resolved against the server's base URL.
        // The test then runs the service itself, because Robolectric does not run started
        // services.
        binding.tvDownload.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(api.server.getBaseUrl() + "files/wind.zip", start.getStringExtra("url"));
        Robolectric.buildService(PackThemeDownloadService.class, start).create().startCommand(0, 1);
        // On completion the dialog shows 100% and its check mark, the page switches to Try it, and
        // the installed theme has a keyboard preview.
        DownloadProgressDialog dialog = dialog(activity);
        ServerRule.await(() -> dialog.binding.ivDownloadComplete.isShown());
        assertEquals("100%", dialog.binding.tvDownloadPercent.getText().toString());
        assertEquals(View.VISIBLE, binding.ivDownloadComplete.getVisibility());
        assertEquals("Try it", binding.tvAction.getText().toString());
        assertNotNull(ConfigHolder.Singleton.INSTANCE.findTheme(WIND).getPreviewDrawable("keyboard_preview"));

        // The try-out opens with type 3 and source home, and building that activity makes WIND the
        // current theme.
        binding.tvAction.performClick();
        Robolectric.buildActivity(TryoutKeyboardActivity.class, assertTryout(activity, 3, WIND, "home")).setup();
        assertTrue(ConfigHolder.Singleton.INSTANCE.isCurrentTheme(WIND));
    }

    @Test
    public void dialogFollowsTheDownloadAndItsActionOpensTheTryout() throws Exception {
        ThemeDetailActivity activity = openItem("wind", WIND);
        ServerRule.await(() -> activity.getBinding().nameTV.length() > 0);
        // The broadcasts below carry this URL from the view model in their url extra.
        String url = activity.getViewModel().downloadUrl;
        activity.getBinding().tvAction.performClick();
        DownloadProgressDialog dialog = dialog(activity);
        send(new Intent(PackThemeDownloadService.ACTION_PROGRESS).putExtra("url", url).putExtra("progress", 40));
        assertEquals("40%", dialog.binding.tvDownloadPercent.getText().toString());
        assertEquals("40%", activity.getBinding().tvDownloadPercent.getText().toString());
        // While the download is in progress, the dialog hides its own action button.
        assertFalse(dialog.binding.tvAction.isShown());

        // A failure closes the dialog with a toast; the page's button starts again, with a new dialog.
        Tracker.getInstance().markFinished(WIND, false);
        send(new Intent(PackThemeDownloadService.ACTION_STATUS).putExtra("url", url).putExtra("status", 3).putExtra("show_tip", true));
        assertFalse(dialog.isAdded());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Retry", activity.getBinding().tvAction.getText().toString());
        // The retry starts the service again and shows a new dialog instance.
        activity.getBinding().tvAction.performClick();
        assertNotNull(shadowOf(app).getNextStartedService());
        DownloadProgressDialog retry = dialog(activity);
        assertTrue(retry.isAdded());

        // The theme directory and the local theme entry are created directly here. The tracker
        // then marks success and status 1 is sent, after which the dialog shows its action button.
        ConfigHolder.Singleton.INSTANCE.getLocalThemeDir(WIND).mkdirs();
        ConfigHolder.Singleton.INSTANCE.addLocalTheme(WIND, "Wind");
        Tracker.getInstance().markFinished(WIND, true);
        send(new Intent(PackThemeDownloadService.ACTION_STATUS).putExtra("url", url).putExtra("status", 1));
        assertTrue(retry.binding.tvAction.isShown());
        // The dialog's action dismisses the dialog and opens the try-out from the page.
        retry.binding.tvAction.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(retry.isAdded());
        assertTryout(activity, 3, WIND, "home");
    }

    @Test
    public void tapsFollowTheStateByOrdinalAndABlankKeyLoadsNothing() {
        // A key that is a single space loads nothing: the state is ERROR with "Theme not
        // available", and there is no loading bar and no download button. Tapping the action then
        // starts neither a service nor an activity.
        ThemeDetailActivity activity = openItem(" ", "com.example.pack");
        ThemeDetailViewModel viewModel = activity.getViewModel();
        ThemeDetailBinding binding = activity.getBinding();
        assertEquals(DownloadState.ERROR, viewModel.downloadStateLiveData.getValue());
        assertEquals("Theme not available", binding.tvAction.getText().toString());
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        assertEquals(View.GONE, binding.tvDownload.getVisibility());
        assertNull(viewModel.themeLiveData.getValue());
        binding.tvAction.performClick();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Gives the view model a URL so that states which start a download have one to use.
        viewModel.downloadUrl = "files/pack.zip";
        // Walks every DownloadState by ordinal: 0 and 1 open the try-out, 2 and 5 start the
        // download service, and the others start neither. Reordering the enum changes what each
        // tap does.
        for (DownloadState state : DownloadState.values()) {
            viewModel.downloadStateLiveData.setValue(state);
            ThemeDetailActivity.onActionClick(activity);
            boolean tryout = shadowOf(activity).getNextStartedActivity() != null;
            boolean download = shadowOf(app).getNextStartedService() != null;
            assertEquals(state.name(), state.ordinal() <= 1, tryout);
            assertEquals(state.name(), state.ordinal() == 2 || state.ordinal() == 5, download);
        }
    }

    @Test
    public void setupModeShowsThisKeyboardAndLeadsToTheTryout() {
        // theme_details_type 1 selects setup mode, and no item key is passed.
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        ThemeDetailActivity activity = open(intent);
        ThemeDetailBinding binding = activity.getBinding();
        assertEquals("Gravity Keyboard Theme", binding.nameTV.getText().toString());
        assertEquals("Set up Gravity Keyboard to type with this theme", binding.descTV.getText().toString());
        assertEquals(View.GONE, binding.tvAction.getVisibility());
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());

        // In setup mode the download button starts keyboard setup for a result.
        binding.tvDownload.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertNotNull(setup.getBundleExtra("extra_bundle"));
        String ime = app.getPackageName() + "/.Ime";
        // The keyboard is enabled and selected before the OK result arrives, so the page goes on
        // to the try-out with type 1 and source keyboard.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertTryout(activity, 1, app.getPackageName(), "keyboard");

        // The close button, like back, opens the try-out in setup mode.
        ThemeDetailActivity again = open(intent);
        // A second page is opened because the first one has already finished.
        again.getBinding().closeIV.performClick();
        assertTryout(again, 1, app.getPackageName(), "keyboard");
    }

    @Test
    public void closeButtonClosesThePage() {
        // Outside setup mode the close button only finishes the page and starts nothing.
        ThemeDetailActivity activity = openItem(" ", "com.example.pack");
        activity.getBinding().closeIV.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
