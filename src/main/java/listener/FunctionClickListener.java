/*
 * Adapts a Kotlin one-argument function into a View click listener: each click passes the clicked
 * view straight to the function, and the function's Unit result is discarded.
 */
package listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a click on to a Kotlin function.
 */
public final class FunctionClickListener implements View.OnClickListener {
    private final Function1<? super View, Unit> onClick;

    public FunctionClickListener(Function1<? super View, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke(view);
    }
}
