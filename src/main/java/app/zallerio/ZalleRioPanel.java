/*
 * Builds a keyboard panel that holds two horizontal font lists. The user's list is filled at once
 * from CoolFontManager: an "add" action, an optional font, stored fonts up to a total of 11 items,
 * and a "more" action once that total is reached. The popular list starts with one action item and
 * is filled later by PopularFontsCallback. The network request is enqueued last, after
 * popularAdapter has been assigned, so the callback finds the adapter it appends to.
 */
package app.zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;

import common.CoolFontManager;

import java.util.ArrayList;

import panel.BasePanel;

import settings.ConfigHolder;

public final class ZalleRioPanel extends BasePanel {
    public Context context;
    /**
     * Shared with PopularFontsCallback, which appends to its items; null until onCreateView runs.
     */
    public PopularAdapter popularAdapter;
    public RecyclerView popularList;
    public RecyclerView myFontsList;

    @Override
    public final View onCreateView(Context context) {
        this.context = context;
        // Inflated with the application context and a null root, so the layout's root layout
        // parameters are not applied here.
        View inflate = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        this.popularList = (RecyclerView) inflate.findViewById(R.id.rvPopular);
        this.myFontsList = (RecyclerView) inflate.findViewById(R.id.rvMyZalleRio);
        ConfigHolder config = ConfigHolder.Holder.INSTANCE;
        // Only the "Wind" theme recolors both section titles, using "colorSuggested" with 0 as the
        // fallback.
        if ("Wind".equals(config.currentTheme.name)) {
            TextView popularTitle = (TextView) inflate.findViewById(R.id.tvPopular);
            TextView myFontsTitle = (TextView) inflate.findViewById(R.id.tvMyZalleRio);
            int color = config.getColor("colorSuggested", 0);
            popularTitle.setTextColor(color);
            myFontsTitle.setTextColor(color);
        }
        ArrayList popularItems = new ArrayList();
        // This seed item counts toward the callback's 11-item cap.
        popularItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        PopularAdapter popularAdapter = new PopularAdapter(popularItems);
        this.popularAdapter = popularAdapter;
        this.popularList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.popularList.setAdapter(popularAdapter);
        ArrayList myFontsItems = new ArrayList();
        myFontsItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // When a font comes back, it is placed right after the "add" action and counts toward the
        // cap.
        ZalleRioResouce zalleRio = CoolFontManager.getInstance().getFont("");
        if (zalleRio != null) {
            myFontsItems.add(new ZalleRioItem(zalleRio));
        }
        for (ZalleRioResouce zalleRioResouce : CoolFontManager.getInstance().getMyCoolFonts()) {
            // The cap includes the "add" action and the optional font; with both present, at most
            // 9 stored fonts are added.
            if (myFontsItems.size() >= 11) {
                break;
            }
            myFontsItems.add(new ZalleRioItem(zalleRioResouce));
        }
        if (myFontsItems.size() >= 11) {
            myFontsItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }
        MyFontsAdapter myFontsAdapter = new MyFontsAdapter(myFontsItems);
        this.myFontsList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.myFontsList.setAdapter(myFontsAdapter);
        // The argument "1" is passed as it stands; the response is handled by PopularFontsCallback
        // on this panel.
        RequestManager.getInstance().getApi().getCoolFonts("1").enqueue(new PopularFontsCallback(this));
        // A clickable root consumes taps on empty panel areas, while the focus flags keep it from
        // taking focus.
        inflate.setClickable(true);
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);
        return inflate;
    }
}
