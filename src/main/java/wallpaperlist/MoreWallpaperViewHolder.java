/*
 * Companion.create requires the root of more_wallpaper_item to be an ImageView, because it casts
 * to one. bind then loads the wallpaper's thumbnail URL into that view.
 */
package wallpaperlist;

import android.support.v4.media.RowInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * A "more wallpapers" row (layout more_wallpaper_item, an ImageView): shows the wallpaper's thumbnail.
 */
public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private MoreWallpaperViewHolder(ImageView itemView) {
        super(itemView);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide.with(itemView) ties the request to the lifecycle of the view's host. The
        // placeholder shows until the image arrives and covers any thumbnail left from the row's
        // previous wallpaper.
        Glide.with(itemView).load(wallpaper.getThumbUrl())
                .placeholder(R.drawable.promotion_keyboard_placeholder).into((ImageView) itemView);
    }

    /** Creates the holder. */
    public static final class Companion {
        public MoreWallpaperViewHolder create(ViewGroup parent) {
            return new MoreWallpaperViewHolder((ImageView) RowInflater.inflate(parent, R.layout.more_wallpaper_item, parent, false));
        }
    }
}
