package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Hands a click on to a one-argument callback, with the clicked view.
 */
public final class FunctionClickListener implements View.OnClickListener {
    private final Function1 function;

    public FunctionClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
