package gh;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import wi.ThemePageViewHolder;

/**
 * A tap on a theme card: the card holder's click callback with the card's item.
 */
public final class ItemClickAction implements View.OnClickListener {
    private final ThemePageViewHolder holder;
    private final ThemePageItem item;

    public ItemClickAction(ThemePageViewHolder holder, ThemePageItem item, int which) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick.invoke(item);
    }
}
