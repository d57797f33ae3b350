package wc;

import android.view.View;

import ok.KotlinUnit;

import yk.Function1;

/**
 * Hands a click on to a callback.
 */
public final class ClickAdapter implements View.OnClickListener {
    private final Function1<View, KotlinUnit> onClick;

    public ClickAdapter(Function1<View, KotlinUnit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke(view);
    }
}
