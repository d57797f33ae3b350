/*
 * Shows one shared list of mixed items (keyboard preview, titles, loading rows, native ads, theme
 * pages and a fallback placeholder) in a RecyclerView. getItemViewType turns each item's class
 * into a layout resource id. onCreateViewHolder uses that id to build the matching holder.
 * onBindViewHolder binds only when both the holder and the item have the expected types, so a
 * mismatched pair is left as it is. Theme page taps go from the holder's click action to a
 * per-holder listener, then to themePageClickListener, which is read at tap time and so can be set
 * after holders exist.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import fe.ClickActionWrapper;

import gh.ItemClickAction;

import java.util.ArrayList;
import java.util.Objects;

import lh.LoadingViewHolder;
import lh.NativeAdViewHolder;
import lh.PlaceholderViewHolder;
import lh.TitleViewHolder;

import kotlin.Unit;

import qf.MoreAppsItemBinding;
import qf.PreviewKeyboardItemBinding;

import wi.PreviewViewHolder;
import wi.ThemePageViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional receiver for theme page taps. When it is null, taps do nothing, because the
     * per-holder listener checks it on every click.
     */
    public Function1<? super ThemePageItem, Unit> themePageClickListener;
    /**
     * Raw list that backs every position and getItemCount. Elements are cast to Item when read, so
     * a non-Item element throws ClassCastException during binding or type lookup.
     */
    public final ArrayList items = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The position must lie within items; RecyclerView only passes positions below
        // getItemCount.
        Item item = (Item) this.items.get(position);
        if (viewHolder instanceof PreviewViewHolder && item instanceof PreviewItem) {
            PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
            PreviewItem previewItem = (PreviewItem) item;
            // A single callback instance is shared by the preview click listener and the
            // apply-view click listener below. It takes a Boolean and returns Unit.
            Function1 callback = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    ((Boolean) obj).booleanValue();
                    ThemeListAdapter themeListAdapter = ThemeListAdapter.this;
                    Objects.requireNonNull(themeListAdapter);
                    return Unit.INSTANCE;
                }
            };
            if (previewItem != null) {
                // The package name is set and both listeners are attached before refresh is called
                // last.
                previewViewHolder.binding.keyboardPreview.set(previewItem.getPackageName());
                previewViewHolder.binding.keyboardPreview.setOnClickListener(new ClickActionWrapper(callback, 9));
                previewViewHolder.binding.applyView.setOnClickListener(new com.google.android.exoplayer2.ui.CloseOrApplyClickListener(callback, 4));
                previewViewHolder.binding.keyboardPreview.refresh();
            }
        } else if (viewHolder instanceof TitleViewHolder && item instanceof TitleItem) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        } else if (viewHolder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themePageViewHolder = (ThemePageViewHolder) viewHolder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            // The theme page item must not be null here, or this check throws.
            Intrinsics.checkNotNullParameter(themePageItem, "data");
            PageItem pageItem = themePageItem.getPageItem();
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // Falls back to the static thumbnail when there is no animated one
            String imageUrl = (thumbUrlGif == null || thumbUrlGif.length() == 0) ? pageItem.getThumbUrl()
                    : pageItem.getThumbUrlGif();
            // Glide shows the placeholder drawable until the image loads. A request is made on
            // every bind, so a recycled image view gets the current item's image.
            Glide.with(themePageViewHolder.itemView.getContext()).load(imageUrl)
                    .placeholder(R.drawable.promotion_theme_placeholder).into(themePageViewHolder.binding.previewImage);
            // A new click action is made on each bind so it carries the item now shown, not one
            // from an earlier bind of this recycled holder.
            themePageViewHolder.binding.previewImage.setOnClickListener(new ItemClickAction(themePageViewHolder, themePageItem, 2));
        } else if (viewHolder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The theme page layout is handled after the switch because its holder also needs a click
        // listener. Every other view type goes through the switch, and ids it does not list fall
        // to the placeholder holder.
        if (viewType != R.layout.more_apps_item_no_title) {
            switch (viewType) {
                case R.layout.loading_item:
                    LoadingViewHolder.Companion companion = LoadingViewHolder.factory;
                    return companion.create(viewGroup);
                case R.layout.native_ad_item:
                    NativeAdViewHolder.Companion companion2 = NativeAdViewHolder.factory;
                    return companion2.create(viewGroup);
                case R.layout.preview_keyboard_item: {
                    PreviewViewHolder.Companion companion3 = PreviewViewHolder.factory;
                    // Inflated with attach set to false, because RecyclerView attaches item views
                    // itself.
                    View view = android.support.v4.media.RowInflater.inflate(viewGroup, R.layout.preview_keyboard_item, viewGroup, false);
                    // missingId always holds the id being looked up. It advances after each
                    // successful lookup, so a failure reports the first absent view; for example,
                    // if applyV is not found, the error names applyV.
                    int missingId = R.id.KeyboardContainer;
                    KeyboardPreviewView keyboardPreview = (KeyboardPreviewView) ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
                    if (keyboardPreview != null) {
                        missingId = R.id.applyV;
                        RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                        if (applyView != null) {
                            missingId = R.id.keyPopupTV;
                            // These children are only checked for presence and are not stored in
                            // the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                missingId = R.id.keyboardBackgroundIV;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                    missingId = R.id.keyboardView;
                                    if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                        missingId = R.id.moreOptionIV;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                            // A root that is not a ConstraintLayout would throw
                                            // ClassCastException here, before the remaining
                                            // lookups.
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                                FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stripeView);
                                                if (stripeView != null) {
                                                    // The binding keeps only the root, the keyboard
                                                    // preview, the apply view and the stripe container.
                                                    PreviewKeyboardItemBinding binding = new PreviewKeyboardItemBinding(rootLayout, keyboardPreview, applyView, stripeView);
                                                    return new PreviewViewHolder(binding);
                                                }
                                                missingId = R.id.stripeView;
                                            } else {
                                                missingId = R.id.stickerIV;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the id into its full resource name for the error
                    // message.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                case R.layout.title_item:
                    TitleViewHolder.Companion companion4 = TitleViewHolder.factory;
                    return companion4.create(viewGroup);
                // Reached for ad_placeholder_item, the type getItemViewType returns for
                // unrecognised items, and for any other unknown id.
                default:
                    PlaceholderViewHolder.Companion companion5 = PlaceholderViewHolder.factory;
                    return companion5.create(viewGroup);
            }
        }
        ThemePageViewHolder.ThemePageViewHolderFactory themePageViewHolderFactory = ThemePageViewHolder.factory;
        // One listener per holder. It reads themePageClickListener when it runs, so later changes
        // to that field take effect without recreating holders.
        Function1 itemClickListener = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ThemePageItem themePageItem = (ThemePageItem) obj;
                Intrinsics.checkNotNullParameter(themePageItem, "it");
                Function1<? super ThemePageItem, Unit> function1 = ThemeListAdapter.this.themePageClickListener;
                if (function1 != null) {
                    function1.invoke(themePageItem);
                }
                return Unit.INSTANCE;
            }
        };
        // Inflated unattached, as with the preview layout above.
        View view = android.support.v4.media.RowInflater.inflate(viewGroup, R.layout.more_apps_item_no_title, viewGroup, false);
        RatioImageView previewImage = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
        if (previewImage == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.previewIV));
            throw new NullPointerException(message);
        }
        // The root must be a RatioCardView, or this cast throws.
        RatioCardView rootCard = (RatioCardView) view;
        MoreAppsItemBinding binding = new MoreAppsItemBinding(rootCard, previewImage);
        return new ThemePageViewHolder(binding, itemClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Item item = (Item) this.items.get(position);
        // The layout id doubles as the view type, which onCreateViewHolder uses to pick a holder.
        // Checks run in order and the first match wins. For example, a TitleItem gives title_item
        // and then a TitleViewHolder, while an item matching none of the classes gives
        // ad_placeholder_item and the placeholder holder.
        return item instanceof PreviewItem ? R.layout.preview_keyboard_item : item instanceof TitleItem ? R.layout.title_item : item instanceof LoadingItem ? R.layout.loading_item : item instanceof NativeAdItem ? R.layout.native_ad_item : item instanceof ThemePageItem ? R.layout.more_apps_item_no_title : R.layout.ad_placeholder_item;
    }
}
