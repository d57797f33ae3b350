/*
 * Keeps its own copy of the rows: setItems replaces the list wholesale and redraws every row, so
 * later changes to the caller's list don't reach the adapter. Each row inflates app_setting_item,
 * whose root must be a TextView for the cast to hold. Binding sets the row's title string resource
 * and a click listener.
 */
package di;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The app settings rows, one title each; a tap hands the row to {@link #onItemClick}.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    public Function1<SettingItem, ?> onItemClick;
    private final List<SettingItem> items = new ArrayList<>();

    public void setItems(List<SettingItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingItem item = items.get(position);
        holder.title.setText(item.title);
        // The listener reads onItemClick at tap time, so a callback set after binding still takes
        // effect. With none set, a tap does nothing.
        holder.title.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
