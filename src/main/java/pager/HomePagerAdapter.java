/*
 * Supplies ViewPager2 with one fragment per entry of the public tabs list; the HomeTabFactory
 * builds the fragment for the tab at each position the pager asks for.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.home.HomeTabFactory;

/**
 * The home page's tab pages, one per server tab.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Callers fill or replace this list. The pager reads its size through getItemCount, so it sees
     * changes only after the adapter is notified.
     */
    public List<HomeTab> tabs = new ArrayList<>();
    private final HomeTabFactory factory;

    public HomePagerAdapter(Fragment fragment, HomeTabFactory factory) {
        super(fragment);
        this.factory = factory;
    }

    @Override
    public Fragment createFragment(int position) {
        return factory.create(tabs.get(position));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
