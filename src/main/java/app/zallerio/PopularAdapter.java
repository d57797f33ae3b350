/*
 * Gives each item view type 0 for ZalleRioActionItem and 1 otherwise, and builds a plain ImageView
 * or TextView in code for that type. Binding gives action tiles their background, icon and
 * selected state, and gives font tiles the font's preview text; any item that is not an action is
 * cast to ZalleRioItem.
 */
package app.zallerio;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.List;

/**
 * A row of the cool-font panel: action tiles (an icon on its background) and font tiles (the font's preview).
 */
public class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Item> items;

    public PopularAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder both rely on these two values.
        return items.get(position) instanceof ZalleRioActionItem ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both tile kinds are this many pixels high; an action tile is square, while a font tile
        // wraps the width of its text.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.cool_font_tile_size);
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        // Side padding is a quarter of the tile size; for example, a 48 px tile gets 12 px on each
        // side.
        text.setPadding(size / 4, 0, size / 4, 0);
        // The TextView is built for both types but used only for type 1.
        View view = viewType == 0 ? new ImageView(parent.getContext()) : text;
        view.setLayoutParams(new RecyclerView.LayoutParams(viewType == 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (item instanceof ZalleRioActionItem) {
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            ImageView view = (ImageView) holder.itemView;
            view.setBackgroundResource(action.bgRes);
            view.setImageResource(action.iconRes);
            // Set on every bind because holders are reused, so a tile does not keep the selected
            // state of the item it showed before.
            view.setSelected(action.selected);
        } else {
            ((TextView) holder.itemView).setText(((ZalleRioItem) item).font.mPreview);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
