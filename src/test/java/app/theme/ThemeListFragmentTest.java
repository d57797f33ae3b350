/*
 * Checks ThemeListFragment's loading, error and grid states against the server that ServerRule
 * manages. show() adds a new fragment to a fresh FragmentActivity, which starts the load, and
 * ServerRule.await polls until a condition holds while loads finish. Tests steer the outcome by
 * stopping the server, starting it over another folder with api.start, or pointing the app
 * elsewhere with ServerRule.point.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.request.RequestManager;
import com.bralerix.request.ServerRule;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ThemeListFragmentTest {
    @Rule
    public ServerRule api = new ServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;

    /** The keyboard's part: add the grid to an activity, which shows it. */
    private ThemeListFragment show() {
        // Kept in a field so tests can read strings from it and hide or show the fragment in it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThemeListFragment fragment = new ThemeListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<String> names(ThemeListFragment fragment) {
        return fragment.adapter.items.stream().map(thumb -> thumb.name).collect(Collectors.toList());
    }

    private static String emptyText(ThemeListFragment fragment) throws InterruptedException {
        // Waits for a visible, non-empty title, so clearing the text first makes the next call
        // wait for a new message.
        ServerRule.await(() -> fragment.emptyTitle.isShown() && fragment.emptyTitle.length() > 0);
        return fragment.emptyTitle.getText().toString();
    }

    @Test
    public void showsLoadingThenTheCatalogGrid() throws Exception {
        ThemeListFragment fragment = show();
        // The third child of emptyLayout is read as the loading view; reordering that layout
        // breaks these checks.
        View loading = fragment.emptyLayout.getChildAt(2);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());

        ServerRule.await(() -> fragment.adapter.getItemCount() > 0);
        // Gravity is this app, a theme the keyboard already has.
        assertEquals(Arrays.asList("Wind", "Neon", "Galaxy", "Candy", "Ocean", "Forest"), names(fragment));
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void leavesOutKnownAndFilteredThemes() throws Exception {
        // Candy is excluded by the "filtered_packages" set in the "config" preferences and Neon by
        // being installed as a local theme, so six themes become four.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putStringSet("filtered_packages", Collections.singleton("com.bralerix.theme.candy")).commit();
        theme.ConfigHolder.Singleton.INSTANCE.getLocalThemeDir("com.bralerix.theme.neon").mkdirs();
        theme.ConfigHolder.Singleton.INSTANCE.addLocalTheme("com.bralerix.theme.neon", "Neon");

        ThemeListFragment fragment = show();
        ServerRule.await(() -> fragment.adapter.getItemCount() > 0);
        assertEquals(Arrays.asList("Wind", "Galaxy", "Ocean", "Forest"), names(fragment));
        // evenIndex follows the position in the filtered list: Wind 0, Galaxy 1, Ocean 2 and
        // Forest 3 give true, false, true, false, although Galaxy was third in the full list.
        assertEquals(Arrays.asList(true, false, true, false),
                fragment.adapter.items.stream().map(thumb -> thumb.evenIndex).collect(Collectors.toList()));
    }

    @Test
    public void showsEachErrorAndLoadsAgain() throws Exception {
        // With the server down before show(), the request fails and the title shows
        // server_error_text.
        api.server.stop();
        ThemeListFragment fragment = show();
        assertEquals(activity.getString(R.string.server_error_text), emptyText(fragment));

        api.start(new File("stubs/catalog"));
        // With the base URL pointed under missing/ on the running server, the title shows "Server
        // Error!".
        ServerRule.point(api.server.getBaseUrl() + "missing/");
        fragment.emptyButton.performClick();
        assertEquals("Server Error!", emptyText(fragment));

        ServerRule.point(api.server.getBaseUrl());
        // Clearing the title makes emptyText wait for the callback's message; the request for key
        // "nope" goes straight through the API with a ThemeListCallback bound to this fragment.
        fragment.emptyTitle.setText("");
        RequestManager.getInstance().getApi().getThemes("nope").enqueue(new ThemeListCallback(fragment));
        assertEquals("No tab with key nope", emptyText(fragment));

        File empty = folder.newFolder();
        // An empty JSON array in themes.json gives the empty_data message rather than an error.
        Files.write(new File(empty, "themes.json").toPath(), "[]".getBytes());
        api.start(empty);
        fragment.emptyButton.performClick();
        assertEquals(activity.getString(R.string.empty_data), emptyText(fragment));

        api.start(new File("stubs/catalog"));
        fragment.emptyButton.performClick();
        // Back on the catalog, a retry loads all six themes and hides the title's container.
        ServerRule.await(() -> fragment.adapter.getItemCount() == 6);
        assertEquals(View.GONE, ((View) fragment.emptyTitle.getParent()).getVisibility());

        // Shown again with items: no new request, so no loading state.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Hide and show with items already loaded leave the loading view hidden and the grid
        // shown.
        assertEquals(View.GONE, fragment.emptyLayout.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }
}
