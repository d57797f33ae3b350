package lh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading row of the home tab's list; viewholder.LoadingViewHolder makes its view.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion factory = new Companion();

    private LoadingViewHolder(View itemView) {
        super(itemView);
    }

    /** Creates the holder. */
    public static final class Companion {
        public LoadingViewHolder create(ViewGroup parent) {
            return new LoadingViewHolder(viewholder.LoadingViewHolder.Companion.create(parent).itemView);
        }
    }
}
