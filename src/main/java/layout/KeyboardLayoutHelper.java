package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a page's layout for the keyboard: once registered on the view's tree, each layout compares the
 * visible part of the window with the view's height. The keyboard is open while it hides more than the
 * navigation bar's height; the listeners hear each change.
 */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List<Listener> listeners = new ArrayList<>();
    public final View view;
    private final int navigationBarHeight;
    private boolean opened;

    public interface Listener {
        void onOpened();

        void onClosed();
    }

    public KeyboardLayoutHelper(ConstraintLayout view, int navigationBarHeight) {
        this.view = view;
        this.navigationBarHeight = navigationBarHeight;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        boolean nowOpened = view.getHeight() - frame.height() > navigationBarHeight;
        if (nowOpened != opened) {
            opened = nowOpened;
            for (Listener listener : new ArrayList<>(listeners)) {
                if (opened) {
                    listener.onOpened();
                } else {
                    listener.onClosed();
                }
            }
        }
    }
}
