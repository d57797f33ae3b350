/*
 * Checks which view holder WallpaperListAdapter makes for each item type, and what the rows show
 * and report on taps. show() replaces the adapter's items, attaches list and adapter to the
 * activity on the first call and notifies a full change later, then idles the main looper so
 * layout runs and returns the holder at position 0. Each test method gets its own activity, list
 * and adapter, since JUnit makes a new instance per test.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import viewholder.LoadingViewHolder;
import viewholder.PlaceholderViewHolder;
import viewholder.TitleViewHolder;
import wallpaperlist.MoreWallpaperViewHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WallpaperListAdapterTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private final WallpaperListAdapter adapter = new WallpaperListAdapter();

    /**
     * A null author name gives no Author at all; locked is the wallpaper's last constructor
     * argument.
     */
    private static Wallpaper wallpaper(String author, boolean locked) {
        return new Wallpaper(new Wallpaper.Content("file:///missing/full.png"), "file:///missing/thumb.png",
                author == null ? null : new Author(author), locked);
    }

    private RecyclerView.ViewHolder show(Item... items) {
        adapter.items.clear();
        adapter.items.addAll(Arrays.asList(items));
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            activity.setContentView(list);
        } else {
            // Later calls reuse the attached list and notify a full change instead of attaching
            // again.
            adapter.notifyDataSetChanged();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void rowsShowTheirItemsAndReportTaps() {
        Wallpaper preview = wallpaper("abc", true);
        Wallpaper more = wallpaper(null, false);
        View ad = new View(activity);
        // A one-slot array lets the lambda count taps, as captured locals must be effectively
        // final.
        int[] actions = {0};
        List<Wallpaper> clicked = new ArrayList<>();
        // The callbacks are Kotlin function types, so Java lambdas must return Unit.INSTANCE.
        adapter.onActionClick = () -> {
            actions[0]++;
            return Unit.INSTANCE;
        };
        adapter.onWallpaperClick = w -> {
            clicked.add(w);
            return Unit.INSTANCE;
        };
        // Six items of six kinds; the anonymous Item has no kind of its own and gets a
        // PlaceholderViewHolder at position 5.
        show(new TitleItem("Wallpapers"), new WallpaperPreviewItem(preview), new WallpaperItem(more),
                new NativeAdItem(ad), new LoadingItem(), new Item() { });

        assertEquals("Wallpapers", ((TextView) ((TitleViewHolder) list.findViewHolderForAdapterPosition(0)).itemView).getText());
        WallpaperPreviewViewHolder row = (WallpaperPreviewViewHolder) list.findViewHolderForAdapterPosition(1);
        // The author is shown with an "@" prefix, and a locked wallpaper labels its action
        // "Unlock".
        assertEquals("@abc", row.binding.tvAuthorName.getText().toString());
        assertEquals("Unlock", row.binding.tvAction.getText().toString());
        WallpaperDetailAdapter pages = (WallpaperDetailAdapter) row.binding.previewRV.getAdapter();
        assertSame(preview, pages.wallpaper);
        // The preview's inner list holds three pages for the one wallpaper, at least two of them
        // laid out.
        assertEquals(3, pages.getItemCount());
        assertTrue(row.binding.previewRV.getChildCount() >= 2);
        row.binding.tvAction.performClick();
        assertEquals(1, actions[0]);

        MoreWallpaperViewHolder moreRow = (MoreWallpaperViewHolder) list.findViewHolderForAdapterPosition(2);
        moreRow.itemView.performClick();
        assertEquals(Arrays.asList(more), clicked);

        // The ad row wraps the given view, the same instance, as the first child of a FrameLayout.
        assertSame(ad, ((FrameLayout) list.findViewHolderForAdapterPosition(3).itemView).getChildAt(0));
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof LoadingViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(5) instanceof PlaceholderViewHolder);
    }

    @Test
    public void authorAndActionLabelFollowTheWallpaper() {
        WallpaperPreviewViewHolder row = (WallpaperPreviewViewHolder) show(new WallpaperPreviewItem(wallpaper("abc", false)));
        assertEquals("@abc", row.binding.tvAuthorName.getText().toString());
        assertEquals("Apply", row.binding.tvAction.getText().toString());

        // A row rebound without a name, author or wallpaper clears the old author and is not locked.
        for (Wallpaper w : new Wallpaper[] {wallpaper("", true), wallpaper(null, true), null}) {
            // Each pass rebinds position 0, starting from the row that showed "@abc" and "Apply".
            row = (WallpaperPreviewViewHolder) show(new WallpaperPreviewItem(w));
            assertEquals("", row.binding.tvAuthorName.getText().toString());
            // The two wallpapers built with locked true show "Unlock"; the null wallpaper falls
            // back to "Apply".
            assertEquals(w == null ? "Apply" : "Unlock", row.binding.tvAction.getText().toString());
        }

        // With no callbacks set, taps do nothing.
        row.binding.tvAction.performClick();
        // No assertion follows: the test passes as long as neither tap throws.
        show(new WallpaperItem(wallpaper("abc", false))).itemView.performClick();
    }
}
