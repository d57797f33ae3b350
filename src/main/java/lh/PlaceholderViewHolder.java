package lh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The placeholder row of the home tab's list; viewholder.PlaceholderViewHolder makes its view.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion factory = new Companion();

    private PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    /** Creates the holder. */
    public static final class Companion {
        public PlaceholderViewHolder create(ViewGroup parent) {
            return new PlaceholderViewHolder(viewholder.PlaceholderViewHolder.Companion.create(parent).itemView);
        }
    }
}
