package fe;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A tap on a list row's keyboard preview: the row's callback with {@code false} (not the apply button).
 */
public final class ClickActionWrapper implements View.OnClickListener {
    private final Function1 callback;

    public ClickActionWrapper(Function1 callback, int which) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(Boolean.FALSE);
    }
}
