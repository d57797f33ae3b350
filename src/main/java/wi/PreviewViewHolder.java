/*
 * Wraps a PreviewKeyboardItemBinding and uses its root as the row view. The binding stays public,
 * so callers reach the preview and its button directly.
 */
package wi;

import androidx.recyclerview.widget.RecyclerView;

import qf.PreviewKeyboardItemBinding;

/**
 * A keyboard preview row with its apply button.
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public static final Companion factory = new Companion();

    public final PreviewKeyboardItemBinding binding;

    public PreviewViewHolder(PreviewKeyboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final class Companion {
    }
}
