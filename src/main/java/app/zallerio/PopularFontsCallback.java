/*
 * Handles the response to the panel's popular-fonts request. On failure it shows a network-error
 * toast. On success it drops fonts whose preview matches one in the user's cool-font list and
 * appends the rest to the panel's popular adapter until the list holds 11 items. It then adds a
 * "more" action item once that cap is reached and refreshes the whole adapter. It works directly
 * on the item list that the panel created and seeded with one action item.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import common.CoolFontManager;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import rm.ApiResponse;

import util.ToastUtils;

public final class PopularFontsCallback extends RequestManager.Callback {
    public final ZalleRioPanel panel;

    public PopularFontsCallback(ZalleRioPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onFailure() {
        ToastUtils.showToast(R.string.connection_error_network);
    }

    @Override
    public final void onSuccess(ApiResponse request, Object obj) {
        // The response must be a ResultData that wraps a ZalleRioEntity. Null data is ignored.
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity) ((ResultData) obj).data;
        if (zalleRioEntity != null) {
            ZalleRioPanel zalleRioPanel = this.panel;
            List<ZalleRioResouce> fonts = zalleRioEntity.getList();
            // Does nothing if the panel has no adapter yet or the server list is null or empty.
            if (zalleRioPanel.popularAdapter != null && fonts != null && !fonts.isEmpty()) {
                List<Item> popularItems = zalleRioPanel.popularAdapter.items;
                List<ZalleRioResouce> topFixedFontList = CoolFontManager.getInstance().getMyCoolFonts();
                // Skip popular fonts whose preview is already in the user's own list.
                ListIterator<ZalleRioResouce> listIterator = fonts.listIterator();
                while (listIterator.hasNext()) {
                    ZalleRioResouce next = listIterator.next();
                    // Fonts with a null or empty preview are never filtered out.
                    if (!TextUtils.isEmpty(next.mPreview)) {
                        Iterator<ZalleRioResouce> it = topFixedFontList.iterator();
                        while (it.hasNext()) {
                            if (next.mPreview.equals(it.next().mPreview)) {
                                // Removes the font from the response list in place, so that list
                                // must support removal; the break stops after the first match, so
                                // each font is removed at most once.
                                listIterator.remove();
                                break;
                            }
                        }
                    }
                }
                for (ZalleRioResouce zalleRioResouce : fonts) {
                    // The cap counts every item already in the list, including the panel's seed
                    // action item; with only that seed present, at most 10 fonts are added (1 + 10
                    // = 11).
                    if (popularItems.size() >= 11) {
                        break;
                    }
                    popularItems.add(new ZalleRioItem(zalleRioResouce));
                }
                // The "more" item is added only when the cap was reached, which gives 12 items in
                // that case.
                if (popularItems.size() >= 11) {
                    popularItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
                }
                // Refreshes every row, since items may have been added at any position after the
                // seed.
                zalleRioPanel.popularAdapter.notifyDataSetChanged();
            }
        }
    }
}
