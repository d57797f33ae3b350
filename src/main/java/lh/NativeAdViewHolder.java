package lh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The native-ad row of the home tab's list; viewholder.NativeAdViewHolder makes and binds its view.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion factory = new Companion();

    private final viewholder.NativeAdViewHolder row;

    private NativeAdViewHolder(viewholder.NativeAdViewHolder row) {
        super(row.itemView);
        this.row = row;
    }

    public void bind(View ad) {
        row.bind(ad);
    }

    /** Creates the holder. */
    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder(viewholder.NativeAdViewHolder.Companion.create(parent));
        }
    }
}
