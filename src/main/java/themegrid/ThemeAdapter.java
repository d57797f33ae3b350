/*
 * Binds a public list of thumbnails that callers fill to grid cells inflated from theme_grid_item.
 * Because items is read directly, a caller that changes it must notify the adapter itself. Each
 * cell is padded by its column, labelled with the name, and shown with the image Glide loads from
 * the thumbnail URL.
 */
package themegrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the two-column theme grid: each theme's thumbnail and name.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SingleCategoryThemeThumb> items = new ArrayList<>();
    private final Context context;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough, because the cell's views are found by id at bind
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.theme_grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        int gap = context.getResources().getDimensionPixelSize(R.dimen.theme_grid_gap);
        // The gap is split so columns look even. With a gap of 16 px, an evenIndex cell gets 16 on
        // the left and 8 on the right, an odd one the reverse, and each gets 8 at top and bottom,
        // so neighbours add up to 16 between them. An odd gap rounds the halves down, so 15 gives
        // 7.
        holder.itemView.setPadding(thumb.evenIndex ? gap : gap / 2, gap / 2, thumb.evenIndex ? gap / 2 : gap, gap / 2);
        ((TextView) holder.itemView.findViewById(R.id.nameTV)).setText(thumb.name);
        // Glide follows the context's lifecycle and replaces any earlier request on the recycled
        // ImageView.
        Glide.with(context).load(thumb.url).into((ImageView) holder.itemView.findViewById(R.id.previewIV));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
