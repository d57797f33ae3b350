/*
 * Drives the home screen under Robolectric against a local ApiServer. Before each test, tabs.json
 * and themes.json are copied from stubs/catalog into a temporary folder, which the server serves
 * and a test may rewrite. serve() starts a server and stores its base URL in the "request"
 * preferences, where the app reads it. Tests either launch HomeActivity and take its first
 * fragment as the KeyboardPageFragment, or host one tab page from HomeTabFactory in a bare
 * activity. The activity field holds the latest activity, whose started intents started() pops,
 * and waitUntil pumps the main looper while background loads finish.
 */
package app.keyboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.model.app.Item;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import databinding.FragmentKeyboardHomeBinding;
import databinding.FragmentThemeHomeBinding;
import diycreator.CustomTheme;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * A fresh folder per test, deleted afterwards, so rewriting tabs.json never touches
     * stubs/catalog or another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private File catalog;
    /**
     * Replaced on each serve() call; stopServer stops whichever server is current, including one a
     * test started again.
     */
    private ApiServer server;
    /**
     * Set by launch() and host(); started() and receiveResult act on it, so hosting a tab page
     * moves them to that new activity.
     */
    private AppCompatActivity activity;

    @Before
    public void startServer() throws Exception {
        catalog = folder.newFolder();
        // Only these two files are copied into the served folder.
        for (String name : new String[]{"tabs.json", "themes.json"}) {
            Files.copy(new File("stubs/catalog", name).toPath(), new File(catalog, name).toPath());
        }
        serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homePageShowsThePreviewAndOneTabPerServerTab() throws Exception {
        KeyboardPageFragment page = launch();
        FragmentKeyboardHomeBinding home = (FragmentKeyboardHomeBinding) page.binding;
        // The copied tabs.json yields the two tabs Hot and New; once they load, the status view is
        // gone and the keyboard preview image has a drawable.
        waitUntil(() -> home.tabLayout.getTabCount() == 2);
        assertEquals("Hot", home.tabLayout.getTabAt(0).getText());
        assertEquals("New", home.tabLayout.getTabAt(1).getText());
        assertEquals(View.GONE, home.categoryStatusView.getVisibility());
        ImageView preview = home.KeyboardContainer.findViewById(R.id.keyboardBackgroundIV);
        assertNotNull(preview.getDrawable());

        // Selecting tab 1 recolours both titles: the selected one to tab_selected_color, the other
        // to tab_unselected_color.
        home.tabLayout.getTabAt(1).select();
        assertEquals(color(R.color.tab_selected_color), title(home.tabLayout.getTabAt(1)).getCurrentTextColor());
        assertEquals(color(R.color.tab_unselected_color), title(home.tabLayout.getTabAt(0)).getCurrentTextColor());
        // Collapsing the app bar without animation turns the tab strip background into a
        // ColorDrawable of neon_bg_color; expanding restores the page's expandedTabDrawable,
        // compared by identity.
        home.appActionBar.setExpanded(false, false);
        waitUntil(() -> home.tabLayout.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) home.tabLayout.getBackground()).getColor() == color(R.color.neon_bg_color));
        home.appActionBar.setExpanded(true, false);
        waitUntil(() -> home.tabLayout.getBackground() == page.expandedTabDrawable);

        // commitNow applies the hide at once: the hidden page drops the preview drawable, and
        // showing it again sets one.
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        assertNull(preview.getDrawable());
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertNotNull(preview.getDrawable());

        // Each click is checked by the class name of the intent it starts, not by any screen being
        // shown.
        home.appMore.performClick();
        assertEquals("com.bralerix.ui.settings.AppSettingsActivity", started().getComponent().getClassName());
        home.diyFloatAction.performClick();
        Intent diy = started();
        assertEquals("com.bralerix.themecreator.TorraZoSaveActivity", diy.getComponent().getClassName());
        // The DIY button passes a CustomTheme as the serializable extra "custom_theme".
        assertTrue(diy.getSerializableExtra("custom_theme") instanceof CustomTheme);
    }

    @Test
    public void tappingACardOfATabOpensItsThemeDetail() throws Exception {
        KeyboardPageFragment page = launch();
        // tab(page) stays null until the pager creates the first page, so the wait covers both the
        // fragment and its first items.
        waitUntil(() -> tab(page) != null && tab(page).themeAdapter.getItemCount() > 0);
        RecyclerView list = ((FragmentThemeHomeBinding) tab(page).binding).recyclerList;
        // A view holder exists only after a layout pass, which the looper idling in waitUntil lets
        // run.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // logged() matches substrings of "AppEvent" log messages, so the two checks joined below
        // may match different messages.
        assertTrue(logged("keyboard_page/tab_show tab=Hot"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previewIV).performClick();
        Intent detail = started();
        assertEquals("com.bralerix.ui.themes.detail.ThemeDetailActivity", detail.getComponent().getClassName());
        assertEquals("wind", detail.<Item>getParcelableExtra("key_item").key);
        assertEquals("Hot", detail.getStringExtra("key_source"));
        assertTrue(logged("keyboard_page/card_click") && logged("name=Wind"));
    }

    @Test
    public void aTabLoadsItsNextPagesWithALoadingFooterUntilTheServerHasNoMore() throws Exception {
        List<Integer> footers = new ArrayList<>();
        // The observer is registered before the fragment is added, so it sees every insertion;
        // each must start with a LoadingItem footer that spans both grid columns after a
        // one-column card.
        ThemeListFragment tab = host("hot", fragment -> fragment.themeAdapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int start, int count) {
                        assertTrue(fragment.themeAdapter.items.get(start) instanceof LoadingItem);
                        GridLayoutManager grid = (GridLayoutManager) ((FragmentThemeHomeBinding) fragment.binding).recyclerList.getLayoutManager();
                        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(start));
                        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(start - 1));
                        footers.add(start);
                    }
                }));
        // Footers were inserted at 4 and 6, right after four and then six cards; six items in the
        // end means no footer is left once the empty page came back.
        waitUntil(() -> footers.size() == 2 && tab.themeAdapter.getItemCount() == 6);
        // Hot has six themes, four to a page: after pages 1 and 2 the tab asked for page 3, which was empty.
        assertEquals(List.of(4, 6), footers);
        ((FragmentThemeHomeBinding) tab.binding).recyclerList.scrollToPosition(5);
        // Scrolling to the last card and idling half a second must not insert a third footer, so
        // no load follows the empty page.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, footers.size());
    }

    @Test
    public void applyAndPreviewOpenSetupFirstWhileTheKeyboardNeedsIt() throws Exception {
        FragmentKeyboardHomeBinding home = (FragmentKeyboardHomeBinding) launch().binding;
        home.applyV.performClick();
        Intent setup = started();
        assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity", setup.getComponent().getClassName());
        assertTrue(logged("keyboard_page/apply_click"));
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        // started() returns null once no started intent is left in the queue.
        assertNull(started());

        home.KeyboardContainer.performClick();
        setup = started();
        // The input method id takes the form package/.Ime and is written as both the enabled and
        // the default method.
        String ime = context.getPackageName() + "/.Ime";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertTryout(started());

        // With the keyboard now set up, the preview tap skips setup and starts the tryout screen
        // directly.
        home.KeyboardContainer.performClick();
        assertTryout(started());
        assertTrue(logged("keyboard_page/preview_click"));
    }

    @Test
    public void statusPagesShowFailureAndEmptyAndRetryLoadsAgain() throws Exception {
        // Stopping the server before launch makes the first tab load fail, showing the retry
        // button and status_failed.
        server.stop();
        View status = ((FragmentKeyboardHomeBinding) launch().binding).categoryStatusView;
        waitUntil(() -> status.findViewById(R.id.statusRetry).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.status_failed), message(status));
        // serve() starts a new server and stores its URL before the retry, so the retry reaches
        // it; progress shows at once and the status view hides after loading.
        serve();
        status.findViewById(R.id.statusRetry).performClick();
        assertEquals(View.VISIBLE, status.findViewById(R.id.statusProgress).getVisibility());
        waitUntil(() -> status.getVisibility() == View.GONE);

        // The page for "gone" first ends on retry; after tabs.json in the served folder is
        // rewritten to list it with the theme wind, a retry shows progress and then one item.
        FragmentThemeHomeBinding gone = (FragmentThemeHomeBinding) host("gone", null).binding;
        waitUntil(() -> gone.statusPage.findViewById(R.id.statusRetry).getVisibility() == View.VISIBLE);
        Files.writeString(new File(catalog, "tabs.json").toPath(), "[{\"key\": \"gone\", \"themes\": [\"wind\"]},"
                + " {\"key\": \"empty\", \"themes\": []}]");
        gone.statusPage.findViewById(R.id.statusRetry).performClick();
        assertEquals(View.VISIBLE, gone.statusPage.findViewById(R.id.statusProgress).getVisibility());
        waitUntil(() -> gone.statusPage.getVisibility() == View.GONE && gone.recyclerList.getAdapter().getItemCount() == 1);

        // A tab whose theme list is empty shows status_empty with the retry button hidden.
        View empty = ((FragmentThemeHomeBinding) host("empty", null).binding).statusPage;
        waitUntil(() -> empty.findViewById(R.id.statusProgress).getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.status_empty), message(empty));
        assertEquals(View.GONE, empty.findViewById(R.id.statusRetry).getVisibility());
    }

    /**
     * commit() stores the URL synchronously, so the next launch or retry uses this server.
     */
    private void serve() throws Exception {
        server = new ApiServer(catalog, 0);
        context.getSharedPreferences("request", 0).edit().putString("base_url", server.getBaseUrl()).commit();
    }

    /**
     * The launcher activity's home page.
     */
    private KeyboardPageFragment launch() {
        // setup() runs the activity up to resumed; its first fragment is taken as the home page.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (KeyboardPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * A tab page as the home pager makes it, in an activity of its own; {@code beforeAdding} sees it first.
     */
    private ThemeListFragment host(String key, java.util.function.Consumer<ThemeListFragment> beforeAdding) {
        HomeTab homeTab = new HomeTab();
        homeTab.key = key;
        ThemeListFragment tab = (ThemeListFragment) HomeTabFactory.INSTANCE.create(homeTab);
        // beforeAdding runs before the fragment is added to any activity, so hooks such as an
        // adapter observer are in place before its first load.
        if (beforeAdding != null) {
            beforeAdding.accept(tab);
        }
        // The new bare activity replaces the field, so started() follows it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static ThemeListFragment tab(KeyboardPageFragment page) {
        // The first pager page is found by the fragment tag "f0" in the page's child manager; it
        // is null until created.
        return (ThemeListFragment) page.getChildFragmentManager().findFragmentByTag("f0");
    }

    private Intent started() {
        // Pops the next queued started intent, or returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertTryout(Intent intent) {
        assertEquals("com.bralerix.ui.tryout.TryoutKeyboardActivity", intent.getComponent().getClassName());
        assertEquals(context.getPackageName(), intent.getStringExtra("key_package_name"));
    }

    private int color(int id) {
        return ContextCompat.getColor(context, id);
    }

    private static TextView title(TabLayout.Tab tab) {
        // Returns the first TextView child of the tab's view, the one showing the tab title.
        for (int i = 0; ; i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                return (TextView) tab.view.getChildAt(i);
            }
        }
    }

    private static CharSequence message(View statusPage) {
        return ((TextView) statusPage.findViewById(R.id.statusMessage)).getText();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("AppEvent").stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * Up to 1000 rounds of 20 ms looper time plus 10 ms real sleep, at least 10 s of sleep in all,
     * let background threads finish and their posted results run; the final assertion fails the
     * test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
