/*
 * Keeps its own copy of the rows. setItems replaces that copy wholesale and redraws every row.
 * Each holder is a centred TextView built in code.
 */
package tryout;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The try-out page's list. Its one kind of row is the title row, the time the page was opened at.
 */
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Multiple> items = new ArrayList<>();

    public void setItems(List<Multiple> newItems) {
        // The rows are copied, not kept by reference, so later changes to the caller's list stay
        // unseen until the next call.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each row, yet onCreateViewHolder builds the same title view
        // whatever the type.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setGravity(Gravity.CENTER);
        // The padding is 24 raw pixels above and below, not scaled by density.
        title.setPadding(0, 24, 0, 24);
        // An ARGB colour: white with alpha 0xCC.
        title.setTextColor(0xCCFFFFFF);
        return new RecyclerView.ViewHolder(title) {
        };
    }

    /**
     * Every row must be a TryoutKeyboardTitle, because the cast below has no other branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).time);
    }
}
