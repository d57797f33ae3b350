/*
 * Keeps a target and a case number and acts on run. For case 9 the target must be an
 * AboutActivity, else the cast throws; any other number makes run do nothing.
 */
package h0;

import com.bralerix.ui.settings.AboutActivity;

/**
 * Case 9: starts the About page's version-tap count again.
 */
public final class ResetClickCountTask implements Runnable {
    private final Object target;
    private final int which;

    public ResetClickCountTask(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 9:
                ((AboutActivity) target).versionClickCount = AboutActivity.defaultClickCount;
                break;
            default:
                break;
        }
    }
}
