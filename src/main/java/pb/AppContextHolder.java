/*
 * Singleton that calls App.getContext() on every request instead of caching a context, so it
 * always returns whatever App currently holds.
 */
package pb;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * Hands on the app context of {@link App}.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
