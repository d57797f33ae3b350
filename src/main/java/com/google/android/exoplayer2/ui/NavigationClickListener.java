/*
 * Forwards the try-out toolbar's navigation click to the callback stored on the toolbar.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Click handler shared by several pages; {@code which} picks the case.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final Object target;
    private final int which;

    public NavigationClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 3:
                TryToolBarLayout toolBar = (TryToolBarLayout) target;
                // The listener is read on each click, so one set later is used; until one is set,
                // clicks are ignored.
                if (toolBar.navigationListener != null) {
                    toolBar.navigationListener.invoke();
                }
                break;
            default:
                break;
        }
    }
}
