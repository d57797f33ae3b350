package lh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;

/**
 * The title row of the home tab's list; viewholder.TitleViewHolder makes and binds its view.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Companion factory = new Companion();

    private final viewholder.TitleViewHolder row;

    private TitleViewHolder(viewholder.TitleViewHolder row) {
        super(row.itemView);
        this.row = row;
    }

    public void bind(TitleItem item) {
        row.bind(item);
    }

    /** Creates the holder. */
    public static final class Companion {
        public TitleViewHolder create(ViewGroup parent) {
            return new TitleViewHolder(viewholder.TitleViewHolder.Companion.create(parent));
        }
    }
}
