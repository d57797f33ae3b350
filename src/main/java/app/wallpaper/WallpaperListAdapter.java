/*
 * Backs a mixed wallpaper list of preview rows, section titles, native ads, loading rows and
 * further wallpapers, all held in items. getItemViewType maps each item class to a layout resource
 * id, and onCreateViewHolder turns that id back into a matching holder. onBindViewHolder binds
 * only when the holder type and the item type agree. The preview row's action is routed through
 * onActionClick, which is read at the moment the action fires.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.google.android.exoplayer2.ui.ActionOrCloseClickListener;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import databinding.WallpaperPreviewItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.PlaceholderViewHolder;
import viewholder.TitleViewHolder;

import wallpaperlist.MoreWallpaperViewHolder;

public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at click time by the preview row's action, so it can be assigned or replaced after the
     * holders exist; when it is null the action does nothing.
     */
    public Function0<Unit> onActionClick;
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * Callers change this list directly, and the adapter sends no change notifications of its own.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item currentItem = items.get(position);
        // Each branch needs both the holder and the item to be of the paired type; any other pair,
        // including a loading item on its LoadingViewHolder, is left unbound.
        if (holder instanceof WallpaperPreviewViewHolder
                && currentItem instanceof WallpaperPreviewItem) {
            WallpaperPreviewViewHolder previewHolder = (WallpaperPreviewViewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) currentItem;
            Context context = previewHolder.binding.rootView.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new detail adapter is built on every bind, so a recycled holder's nested list
            // shows the wallpaper of its current item.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewList = previewHolder.binding.previewRV;
            // Stays false unless the wallpaper, its author and a non-empty name are all present,
            // which guards the chained getAuthor().getName() below; a name abc shows as @abc, and
            // otherwise the text is cleared.
            boolean hasAuthorName = false;
            previewList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            previewList.setAdapter(detailAdapter);
            previewList.setHasFixedSize(true);
            TextView authorView = previewHolder.binding.tvAuthorName;
            if (wallpaper != null) {
                Author author = wallpaper.getAuthor();
                if (author != null) {
                    String name = author.getName();
                    if (name != null && name.length() > 0) {
                        hasAuthorName = true;
                    }
                }
            }
            authorView.setText(hasAuthorName ? "@" + wallpaper.getAuthor().getName() : "");
            // Locked wallpapers label the button with the unlock string, and all others with
            // apply.
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            previewHolder.binding.tvAction.setOnClickListener(new ActionOrCloseClickListener(previewHolder, 6));
        } else if (holder instanceof NativeAdViewHolder
                && currentItem instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) currentItem).getAd());
        } else if (currentItem instanceof WallpaperItem
                && holder instanceof MoreWallpaperViewHolder) {
            ((MoreWallpaperViewHolder) holder)
                    .bind(((WallpaperItem) currentItem).getWallpaper());
        } else if (currentItem instanceof TitleItem
                && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((TitleItem) currentItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types are the layout ids returned by getItemViewType, so these cases must stay
        // in step with it; ad_placeholder_item has no case and falls through to the default
        // placeholder holder.
        switch (viewType) {
            case R.layout.loading_item:
                return LoadingViewHolder.Companion.create(parent);
            case R.layout.title_item:
                return TitleViewHolder.Companion.create(parent);
            case R.layout.native_ad_item:
                return NativeAdViewHolder.Companion.create(parent);
            case R.layout.more_wallpaper_item:
                MoreWallpaperViewHolder holder = MoreWallpaperViewHolder.Companion.create(parent);
                // The listener is attached once here, when the holder is created rather than on
                // each bind, and it receives both the adapter and the holder.
                holder.itemView.setOnClickListener(new MoreWallpaperClickListener(this, holder));
                return holder;
            case R.layout.wallpaper_preivew_item:
                {
                    // Wraps onActionClick so that the field's current value is used each time the
                    // action fires, not its value when the holder was made.
                    Function0<Unit> onAction = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Function0<Unit> function0 = onActionClick;
                            if (function0 != null) {
                                function0.invoke();
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    View view = android.support.v4.media.RowInflater.inflate(parent, R.layout.wallpaper_preivew_item, parent, false);
                    // missingId follows the lookup order previewRV, tvAction, tvAuthorName, so the
                    // thrown message names the first child that is absent.
                    int missingId = R.id.previewRV;
                    HorizontalRecyclerView previewRV = (HorizontalRecyclerView) ViewBindings.findChildViewById(view,
                            R.id.previewRV);
                    if (previewRV != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.tvAction);
                        if (tvAction != null) {
                            missingId = R.id.tvAuthorName;
                            AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvAuthorName);
                            if (tvAuthorName != null) {
                                // The root is cast to ConstraintLayout, so the preview layout's
                                // root must be one.
                                WallpaperPreviewItemBinding binding = new WallpaperPreviewItemBinding(
                                        (ConstraintLayout) view, previewRV, tvAction, tvAuthorName);
                                return new WallpaperPreviewViewHolder(binding, onAction);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                return PlaceholderViewHolder.Companion.create(parent);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item classes are tested in this order, and an item that matches none of them gets the ad
        // placeholder layout.
        Item item = this.items.get(position);
        if (item instanceof WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item;
        } else if (item instanceof TitleItem) {
            return R.layout.title_item;
        } else if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        } else if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        } else if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        } else {
            return R.layout.ad_placeholder_item;
        }
    }
}
