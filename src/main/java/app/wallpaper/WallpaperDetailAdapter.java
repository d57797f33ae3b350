/*
 * Feeds a horizontal list of three pages that all show the same wallpaper, each with a different
 * scene layer drawn over it. WallpaperListAdapter creates one of these for each preview row it
 * binds, so the wallpaper is fixed for the adapter's lifetime and may be null.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailItemBinding;

import placeholder.Placeholders;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter<WallpaperDetailAdapter.WallpaperDetailViewHolder> {

    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @NonNull
    @Override
    public WallpaperDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId tracks the required child being looked up, so the exception names the first
        // one that is absent: if sceneIV is found but wallpaperIV is not, the message names
        // wallpaperIV.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneIV != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperIV != null) {
                // The root is cast to FrameLayout, so the item layout's root must be one.
                WallpaperDetailItemBinding binding = new WallpaperDetailItemBinding((FrameLayout) view, sceneIV, wallpaperIV);
                return new WallpaperDetailViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperDetailViewHolder holder, int position) {
        // Position 0 keeps resId 0, which names no drawable resource; positions 1 and 2 overlay
        // the desktop and lock-screen previews.
        int resId = 0;
        switch (position) {
            case 1:
                {
                    resId = R.drawable.preview_desktop;
                    break;
                }
            case 2:
                {
                    resId = R.drawable.preview_lockscreen;
                    break;
                }
        }
        Context context = holder.itemView.getContext();
        RequestBuilder<Drawable> builder;
        if (wallpaper != null) {
            // The full image is requested together with a parallel thumbnail request from the
            // thumb URL, and a placeholder drawable is shown until an image arrives.
            builder =
                    Glide.with(context)
                            .load(wallpaper.getContent().getImageUrl())
                            .thumbnail(Glide.with(context).load(wallpaper.getThumbUrl()))
                            .placeholder(R.drawable.promotion_keyboard_placeholder)
                            .centerCrop();
        } else {
            // Without a wallpaper, the resource from Placeholders is loaded instead, with no crop
            // or thumbnail.
            builder =
                    Glide.with(context).load(Placeholders.getPlaceholderRes(context.getResources()));
        }
        builder.into(holder.binding.wallpaperIV);
        Glide.with(context).load(resId).into(holder.binding.sceneIV);
    }

    @Override
    public int getItemCount() {
        // Fixed at three, which matches the positions handled in onBindViewHolder.
        return 3;
    }

    public static final class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailItemBinding binding;

        public WallpaperDetailViewHolder(@NonNull WallpaperDetailItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
