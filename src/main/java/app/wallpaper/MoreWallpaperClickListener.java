/*
 * Looks up the tapped row's item by its current adapter position and, if the item is a wallpaper
 * row, passes the wallpaper to the adapter's callback.
 */
package app.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

import wallpaperlist.MoreWallpaperViewHolder;

/**
 * A tap on a "more wallpapers" row hands the row's wallpaper to the adapter's onWallpaperClick.
 */
public final class MoreWallpaperClickListener implements View.OnClickListener {
    private final WallpaperListAdapter adapter;
    private final MoreWallpaperViewHolder holder;

    public MoreWallpaperClickListener(WallpaperListAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at tap time rather than bind time, so the position stays right after rows are
        // inserted or removed above this one.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION occurs while the row is being removed or the adapter is changing; with no
        // callback set, the tap is ignored.
        if (position == RecyclerView.NO_POSITION || adapter.onWallpaperClick == null) {
            return;
        }
        Item item = adapter.items.get(position);
        // Items of other types are ignored.
        if (item instanceof WallpaperItem) {
            adapter.onWallpaperClick.invoke(((WallpaperItem) item).getWallpaper());
        }
    }
}
