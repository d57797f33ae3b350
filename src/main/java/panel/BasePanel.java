package panel;

import android.content.Context;
import android.view.View;

/**
 * A keyboard panel: the keyboard calls {@link #onCreateView} and shows the view it returns.
 */
public abstract class BasePanel {
    public abstract View onCreateView(Context context);
}
