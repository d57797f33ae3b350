/*
 * TabLayout calls onTabSelected and onTabUnselected, and each paints the TextView children of that
 * tab's view. The pair's first value is the selected colour and its second the unselected one.
 */
package tabstyle;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

/**
 * Gives the selected tab's title and the indicator the selected colour, the other titles the unselected one.
 */
public final class TabSelectionColorizer implements TabLayout.OnTabSelectedListener {
    private final Pair<Integer, Integer> colors;

    public TabSelectionColorizer(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        this.colors = colors;
        // The indicator is coloured once here, because the callbacks below only recolour titles.
        tabLayout.setSelectedTabIndicatorColor(colors.getFirst());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        paint(tab, colors.getFirst());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        paint(tab, colors.getSecond());
    }

    /**
     * A reselected tab already has the selected colour, so nothing changes.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void paint(TabLayout.Tab tab, int color) {
        // Only direct children of the tab view are checked, so a title nested deeper keeps its
        // colour.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                ((TextView) tab.view.getChildAt(i)).setTextColor(color);
            }
        }
    }
}
