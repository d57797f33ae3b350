/*
 * Companion.create casts the root of the inflated title_item to TextView, so that layout's root
 * must be a TextView or creation throws ClassCastException.
 */
package viewholder;

import android.support.v4.media.RowInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * A section title row (layout title_item, a TextView).
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private TitleViewHolder(TextView itemView) {
        super(itemView);
    }

    /**
     * Reuses the view cast at creation, so no lookup is needed on each bind; a recycled row just
     * gets new text.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.getTitle());
    }

    /** Creates the holder. */
    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder((TextView) RowInflater.inflate(parent, R.layout.title_item, parent, false));
        }
    }
}
