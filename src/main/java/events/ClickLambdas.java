package events;

import android.view.View;

/**
 * Takes the taps on the download dialog's blocking view so that nothing beneath gets them.
 */
public final class ClickLambdas implements View.OnClickListener {
    public ClickLambdas(Object target, int which) {
    }

    @Override
    public void onClick(View view) {
    }
}
