package androidx.core.widget;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.gson.internal.AppShortcuts;

import binding.TryoutKeyboardBinding;

/**
 * The app's delayed task shared by several pages (its own class, in this package); {@code which} picks the
 * case.
 */
public final class DelayedTask implements Runnable {
    private final Object target;
    private final int which;

    public DelayedTask(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 6:
                // The try-out field could not raise the keyboard: the in-app preview and its activate button show.
                TryoutKeyboardBinding binding = (TryoutKeyboardBinding) ((TryoutKeyboardActivity) target).getBinding();
                AppShortcuts.show(binding.flPreview);
                AppShortcuts.show(binding.tvActivate);
                break;
            default:
                break;
        }
    }
}
