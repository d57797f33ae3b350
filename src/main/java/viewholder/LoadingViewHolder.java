/*
 * The constructor is private, so the static Companion is the only way to build this row. The row
 * shows what loading_item lays out, takes no data and has no bind step.
 */
package viewholder;

import android.support.v4.media.RowInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * The loading footer row (layout loading_item).
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private LoadingViewHolder(View itemView) {
        super(itemView);
    }

    /** Creates the holder. */
    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(RowInflater.inflate(parent, R.layout.loading_item, parent, false));
        }
    }
}
