package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.ui.settings.AppSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Click handler shared by several pages; {@code which} picks the case.
 */
public final class CloseOrApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int which;

    public CloseOrApplyClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 3:
                ((AppSettingsActivity) target).finish();
                break;
            case 4:
                // A list row's apply button: the row's callback with true.
                ((Function1) target).invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
