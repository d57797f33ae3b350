package app.zallerio;

import com.bralerix.menu.model.Item;

import java.util.List;

/**
 * The row of the user's own fonts; its tiles are those of the popular row.
 */
public class MyFontsAdapter extends PopularAdapter {
    public MyFontsAdapter(List<Item> items) {
        super(items);
    }
}
