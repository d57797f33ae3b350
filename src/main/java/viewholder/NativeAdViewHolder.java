package viewholder;

import android.support.v4.media.RowInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * A native-ad row (layout native_ad_item, a FrameLayout): shows the ad view it is bound to.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    private NativeAdViewHolder(FrameLayout itemView) {
        super(itemView);
    }

    public void bind(View ad) {
        FrameLayout container = (FrameLayout) itemView;
        container.removeAllViews();
        // A recycled row may still hold this ad view; a view can have one parent only.
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.addView(ad);
    }

    /** Creates the holder. */
    public static final class Companion {
        public NativeAdViewHolder create(ViewGroup parent) {
            return new NativeAdViewHolder((FrameLayout) RowInflater.inflate(parent, R.layout.native_ad_item, parent, false));
        }
    }
}
