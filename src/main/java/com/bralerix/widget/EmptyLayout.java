/*
 * Toggles three groups of children on one frame: the original content, an inflated empty view, and
 * a progress spinner. Call setEmptyLifeCycle first, then setup once the XML children exist. After
 * that, the show methods toggle each group on its own, so callers decide which combination is
 * visible.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Shows its content (the children it has from XML), an empty view (empty_title, empty_btn) or a loading
 * spinner. {@link #setup} adds the empty view, which the EmptyLifeCycle binds, and the spinner.
 */
public class EmptyLayout extends FrameLayout {
    private EmptyLifeCycle emptyLifeCycle;
    /**
     * Set by setup before it adds its own views, so it counts only the XML children; before setup
     * it is 0 and showContent does nothing.
     */
    private int contentCount;
    private View emptyView;
    private View loadingView;

    public interface EmptyLifeCycle {
        void bindEmptyView(View container);

        void onEmptyShown();

        void onEmptyHidden();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle emptyLifeCycle) {
        this.emptyLifeCycle = emptyLifeCycle;
    }

    public void setup() {
        // Counting before addView keeps the empty and loading views out of the content range;
        // swapping these lines would let showContent toggle them too.
        contentCount = getChildCount();
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        loadingView = new ProgressBar(getContext());
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Called last so the listener gets an empty view that is already attached; a null
        // EmptyLifeCycle throws here.
        emptyLifeCycle.bindEmptyView(emptyView);
    }

    /**
     * Walks only indexes below contentCount, so the empty view and spinner keep their own
     * visibility.
     */
    public void showContent(boolean show) {
        for (int i = 0; i < contentCount; i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showEmpty(boolean show) {
        // Callbacks fire only on a real change; for example, two showEmpty(true) calls in a row
        // give a single onEmptyShown.
        if (show != (emptyView.getVisibility() == VISIBLE)) {
            emptyView.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                emptyLifeCycle.onEmptyShown();
            } else {
                emptyLifeCycle.onEmptyHidden();
            }
        }
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }
}
