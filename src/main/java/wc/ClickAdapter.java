/*
 * Lets a Kotlin function serve as a click listener; the Unit it returns is ignored.
 */
package wc;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Hands a click on to a callback.
 */
public final class ClickAdapter implements View.OnClickListener {
    private final Function1<View, Unit> onClick;

    public ClickAdapter(Function1<View, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        onClick.invoke(view);
    }
}
