/*
 * Builds the whole preview in its constructor. It looks up the background, the panels and the
 * fixed keys in root, inflates three rows of letter keys plus shift and delete, and loads the
 * draft picture. It then wires the clicks and finally reports onPreviewLoaded. After that, callers
 * drive it through showPage, the blur and opacity setters and the function-panel methods. The
 * holder itself listens to the opacity and blur seek bars and forwards their values to the
 * Listener. Every key, inflated or looked up, is collected in allKeys, which both opacity setters
 * walk.
 */
package preview;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import databinding.RootBinding;

import diycreator.ThemeImageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A plain preview of a DIY draft (layout diy_theme_preview): the draft's picture under a keyboard of letter
 * keys, the function keys function3..function6 above them, and the row of the draft's editing panels.
 * Tapping the preview runs onClick; the switch button asks for the keyboard's setup.
 */
public class ThemePreviewHolder implements SeekBar.OnSeekBarChangeListener {
    /**
     * Each string becomes one inflated row with one key per character, in order.
     */
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private final Listener listener;
    private final View fab;
    private final ImageView background;
    public final ViewBinding item;
    public final Panel opacityPanel;
    public final Panel textColorPanel;
    public final Panel blurPanel;
    public final Panel soundPanel;
    /**
     * The order sets showPage's indexes: 0 opacity, 1 text colour, 2 blur, 3 sound.
     */
    private final Panel[] panels;
    /**
     * Only the 26 letter keys, in row order, without shift or delete.
     */
    public final List<View> keys = new ArrayList<>();
    public final List<View> functionKeys;
    public final View space;
    public final List<View> leftKeys;
    public final List<View> rightKeys;
    public final List<View> bottomKeys;
    /**
     * Every key of the preview, inflated or looked up, so the opacity setters reach them all.
     */
    private final List<TextView> allKeys = new ArrayList<>();

    public interface Listener {
        void onPreviewLoaded();

        void onPreviewPageChanged(int position);

        void onOpacityChanged(float progress, boolean fromUser);

        void onBlurChanged(int progress);

        void checkKeyboardSetup();
    }

    /**
     * One of the draft's editing panels.
     */
    public static final class Panel {
        final View view;

        Panel(View view) {
            this.view = view;
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }

        public void disable() {
            view.setEnabled(false);
        }
    }

    /**
     * root must contain every id looked up here, and the opacity and blur panel views must be
     * SeekBars, because they are cast before their listener is set.
     */
    public ThemePreviewHolder(ViewGroup root, View fab, Listener listener, Function0<Unit> onClick) {
        this.listener = listener;
        this.fab = fab;
        background = root.findViewById(R.id.previewBackgroundIV);
        item = new RootBinding(root.findViewById(R.id.previewPanels));
        opacityPanel = new Panel(root.findViewById(R.id.opacityPanel));
        textColorPanel = new Panel(root.findViewById(R.id.textColorPanel));
        blurPanel = new Panel(root.findViewById(R.id.blurPanel));
        soundPanel = new Panel(root.findViewById(R.id.soundPanel));
        panels = new Panel[]{opacityPanel, textColorPanel, blurPanel, soundPanel};
        ((SeekBar) opacityPanel.view).setOnSeekBarChangeListener(this);
        ((SeekBar) blurPanel.view).setOnSeekBarChangeListener(this);

        LinearLayout rows = root.findViewById(R.id.previewRows);
        // After the loop this holds the last row, the z row, which then gets shift and delete.
        LinearLayout row = null;
        for (String letters : ROWS) {
            row = new LinearLayout(root.getContext());
            rows.addView(row);
            for (char letter : letters.toCharArray()) {
                keys.add(addKey(row, String.valueOf(letter), -1));
            }
        }
        // Index 0 puts shift first in the z row; delete with -1 is appended after m. The row reads
        // shift, z to m, delete.
        View shift = addKey(row, "\u21e7", 0);
        View delete = addKey(row, "\u232b", -1);
        View symbols = key(root, R.id.symbolsKey);
        View enter = key(root, R.id.enterKey);
        space = key(root, R.id.space);
        functionKeys = Arrays.asList(key(root, R.id.function3), key(root, R.id.function4), key(root, R.id.function5),
                key(root, R.id.function6));
        leftKeys = Arrays.asList(shift, symbols);
        rightKeys = Arrays.asList(delete, enter);
        bottomKeys = Arrays.asList(symbols, key(root, R.id.commaKey), key(root, R.id.periodKey), enter);

        // The draft picture comes from a static field; when it is null no image is loaded into the
        // background.
        if (ThemeImageInfo.imageUrl != null) {
            Glide.with(background).load(ThemeImageInfo.imageUrl).into(background);
        }
        root.setOnClickListener(v -> onClick.invoke());
        fab.setOnClickListener(v -> listener.checkKeyboardSetup());
        // Called last, so the listener sees a holder whose key lists and panels are all set.
        listener.onPreviewLoaded();
    }

    /**
     * An index of -1 appends the key and 0 inserts it first; every key also goes into allKeys.
     */
    private View addKey(LinearLayout row, String label, int index) {
        TextView key = (TextView) LayoutInflater.from(row.getContext()).inflate(R.layout.diy_preview_key, row, false);
        key.setText(label);
        row.addView(key, index);
        allKeys.add(key);
        return key;
    }

    /**
     * The view found must be a TextView, since it is assigned to one and kept in allKeys.
     */
    private View key(ViewGroup root, int id) {
        TextView key = root.findViewById(id);
        allKeys.add(key);
        return key;
    }

    /**
     * Marks the switch while the system keyboard is up.
     */
    public void updateSystemCallState(boolean shown) {
        fab.setSelected(shown);
    }

    /**
     * Shows the editing panel of that page.
     */
    public void showPage(int page) {
        // Only the panel at that index stays visible; a page outside 0 to 3 hides all four, and
        // the listener is still told the page.
        for (int i = 0; i < panels.length; i++) {
            panels[i].view.setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
        listener.onPreviewPageChanged(page);
    }

    public void setPreviewBlur(int radius) {
        // RenderEffect exists from API 31 on; on older devices this does nothing. A radius of 0 or
        // less clears the effect.
        if (Build.VERSION.SDK_INT >= 31) {
            background.setRenderEffect(radius > 0 ? RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP) : null);
        }
    }

    /**
     * The keys' backgrounds take that opacity (0 to 1).
     */
    public void setPreviewOpacity(float opacity) {
        for (TextView key : allKeys) {
            if (key.getBackground() != null) {
                // mutate() keeps the alpha change from reaching other drawables that share the
                // same state. For example, opacity 0.5 gives round(127.5), so alpha 128.
                key.getBackground().mutate().setAlpha(Math.round(opacity * 255));
            }
        }
    }

    /**
     * The keys' labels take that opacity (0 to 1).
     */
    public void setPreviewTextOpacity(float opacity) {
        for (TextView key : allKeys) {
            // withAlpha applies one alpha to every colour state of the label; opacity 1 gives 255,
            // and 0 hides the text.
            key.setTextColor(key.getTextColors().withAlpha(Math.round(opacity * 255)));
        }
    }

    /**
     * Marks the function key of that id as open.
     */
    public void openFunctionPanel(int id) {
        // Selects only the function key whose id matches and deselects the rest.
        for (View function : functionKeys) {
            function.setSelected(function.getId() == id);
        }
    }

    public void closeFunctionPanel() {
        // These keys were found by real ids, so NO_ID matches none of them and every function key
        // is deselected.
        openFunctionPanel(View.NO_ID);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek-bar progress is scaled by 100, so 40 becomes 0.4. Any seek bar other than the
        // opacity one is taken as the blur bar.
        if (seekBar == opacityPanel.view) {
            listener.onOpacityChanged(progress / 100f, fromUser);
        } else {
            listener.onBlurChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
