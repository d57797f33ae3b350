package app.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A wallpaper preview row; {@code onAction} runs when its action is tapped.
 */
public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperPreviewItemBinding binding;
    public final Function0<Unit> onAction;

    public WallpaperPreviewViewHolder(WallpaperPreviewItemBinding binding, Function0<Unit> onAction) {
        super(binding.rootView);
        this.binding = binding;
        this.onAction = onAction;
    }
}
