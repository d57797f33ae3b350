/*
 * The constructor is private, so rows come only from the static Companion. The row inflated from
 * ad_placeholder_item is never bound, so every placeholder looks the same.
 */
package viewholder;

import android.support.v4.media.RowInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * The empty row for items no other row shows (layout ad_placeholder_item).
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    /**
     * Takes any View, unlike the title and ad rows, because nothing is cast or set on it.
     */
    private PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    /** Creates the holder. */
    public static final class Companion {
        public PlaceholderViewHolder create(ViewGroup parent) {
            return new PlaceholderViewHolder(RowInflater.inflate(parent, R.layout.ad_placeholder_item, parent, false));
        }
    }
}
