package wi;

import androidx.recyclerview.widget.RecyclerView;

import qf.MoreAppsItemBinding;
import kotlin.jvm.functions.Function1;

/**
 * A theme card row; a tap on its image hands the card's item to {@link #onItemClick}.
 */
public final class ThemePageViewHolder extends RecyclerView.ViewHolder {
    public static final ThemePageViewHolderFactory factory = new ThemePageViewHolderFactory();

    public final MoreAppsItemBinding binding;
    public final Function1 onItemClick;

    public ThemePageViewHolder(MoreAppsItemBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    public static final class ThemePageViewHolderFactory {
    }
}
