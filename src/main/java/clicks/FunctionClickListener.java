package clicks;

import android.view.View;

import functions.OneArgFunction;

/**
 * Hands a click on to a one-argument callback, with the clicked view.
 */
public final class FunctionClickListener implements View.OnClickListener {
    private final OneArgFunction function;

    public FunctionClickListener(OneArgFunction function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
