/*
 * Checks the two font rows of ZalleRioPanel. panel() stores the current font preview and the
 * user's font previews, separated by newlines, in the "cool_fonts" preferences, then builds the
 * view with onCreateView. The user's row is filled from those at once, while the popular row gains
 * the server's fonts later. row() flattens a row's adapter items to strings, so a whole row
 * compares as one list.
 */
package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.request.ServerRule;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZalleRioPanelTest {
    /**
     * Action tiles become "icon" plus their drawable id, so they sit in the same string list as
     * font previews.
     */
    private static final String FONT = "icon" + R.drawable.ic_zallerio;
    private static final String ADD = "icon" + R.drawable.ic_kb_menu_add;
    private static final String MORE = "icon" + R.drawable.ic_kb_menu_more;
    @Rule
    public ServerRule api = new ServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /** A row as the previews of its fonts and the icons of its action tiles. */
    private static List<String> row(View panel, int id) {
        List<String> row = new ArrayList<>();
        for (Item item : ((PopularAdapter) ((RecyclerView) panel.findViewById(id)).getAdapter()).items) {
            // An item that is not a ZalleRioItem is cast to ZalleRioActionItem; any third kind
            // would throw ClassCastException.
            row.add(item instanceof ZalleRioItem ? ((ZalleRioItem) item).font.mPreview : "icon" + ((ZalleRioActionItem) item).iconRes);
        }
        return row;
    }

    private View panel(String mine) {
        // commit() stores both values before the panel reads them; "Ⓕ" is the current font, which
        // follows the add tile in the user's row.
        context.getSharedPreferences("cool_fonts", 0).edit().putString("current", "Ⓕ").putString("mine", mine).commit();
        return new ZalleRioPanel().onCreateView(context);
    }

    @Test
    public void fillsPopularAndMyFontsRows() throws Exception {
        // Two of the user's fonts share the preview of one popular font.
        View panel = panel("𝐀𝐛𝐜\n𝐀𝐛𝐜\n𝔄𝔟𝔠");
        // The user's fonts follow in stored order, duplicates kept.
        assertEquals(List.of(ADD, "Ⓕ", "𝐀𝐛𝐜", "𝐀𝐛𝐜", "𝔄𝔟𝔠"), row(panel, R.id.rvMyZalleRio));
        // Before the server answers, the popular row holds only its action tile.
        assertEquals(List.of(FONT), row(panel, R.id.rvPopular));

        ServerRule.await(() -> row(panel, R.id.rvPopular).size() > 1);
        // The server's 13 fonts less the user's two: the action tile, 10 fonts, then "more".
        List<String> popular = row(panel, R.id.rvPopular);
        assertEquals(List.of(FONT, "𝐴𝑏𝑐"), popular.subList(0, 2));
        // Indices 0 to 10 are the tile and ten fonts, and the "more" tile sits at 11, so the row
        // has 12 entries.
        assertEquals(List.of("ᴀʙᴄ", MORE), popular.subList(10, 12));
        assertEquals(12, popular.size());
    }

    @Test
    public void capsFullRowsOnly() throws Exception {
        File catalog = folder.newFolder();
        Files.write(new File(catalog, "fonts.json").toPath(), "[{\"preview\": \"a\"}, {\"preview\": \"b\"}]".getBytes());
        api.start(catalog);
        // Twelve "x" fonts plus the add tile and the current font would be 14 entries; the row
        // keeps 12: add, current, nine fonts at 2 to 10, then "more" at 11.
        View panel = panel(String.join("\n", Collections.nCopies(12, "x")));
        List<String> mine = row(panel, R.id.rvMyZalleRio);
        assertEquals(List.of(ADD, "Ⓕ", "x"), mine.subList(0, 3));
        assertEquals(List.of("x", MORE), mine.subList(10, 12));
        assertEquals(12, mine.size());

        ServerRule.await(() -> row(panel, R.id.rvPopular).size() > 1);
        // With only two server fonts the popular row stays under the cap and gets no "more" tile.
        assertEquals(List.of(FONT, "a", "b"), row(panel, R.id.rvPopular));
    }

    @Test
    public void takesColorSuggestedOnlyUnderWind() {
        theme.ConfigHolder themes = theme.ConfigHolder.Singleton.INSTANCE;
        // Under the app's own package theme the popular title does not take colorSuggested; after
        // the local theme "wind" is installed and applied, both titles do.
        themes.applyTheme(themes.getPackageTheme(context.getPackageName()));
        int suggested = context.getColor(R.color.colorSuggested);
        assertNotEquals(suggested, ((TextView) panel("").findViewById(R.id.tvPopular)).getCurrentTextColor());

        themes.getLocalThemeDir("wind").mkdirs();
        themes.addLocalTheme("wind", "Wind");
        themes.applyTheme(themes.getLocalTheme("wind"));
        View panel = panel("");
        assertEquals(suggested, ((TextView) panel.findViewById(R.id.tvPopular)).getCurrentTextColor());
        assertEquals(suggested, ((TextView) panel.findViewById(R.id.tvMyZalleRio)).getCurrentTextColor());
    }

    @Test
    public void toastsWhenServerIsDownOrFails() throws Exception {
        // With the server down the panel toasts connection_error_network; toasts add up within the
        // test, so the failed response from the repointed URL makes the second.
        api.server.stop();
        panel("");
        ServerRule.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(context.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());

        api.start(new File("stubs/catalog"));
        ServerRule.point(api.server.getBaseUrl() + "missing/");
        panel("");
        ServerRule.await(() -> ShadowToast.shownToastCount() == 2);
    }
}
