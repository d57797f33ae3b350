package tabstyle;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import kotlin.Pair;

/**
 * The home tab strip's look: text colours and sizes, each as (selected, unselected).
 */
public final class TabColorEvaluator {
    public static final Pair<Float, Float> textSizes = new Pair<>(16f, 14f);

    private TabColorEvaluator() {
    }

    public static Pair<Integer, Integer> colors() {
        return new Pair<>(ContextCompat.getColor(App.getContext(), R.color.tab_selected_color),
                ContextCompat.getColor(App.getContext(), R.color.tab_unselected_color));
    }
}
