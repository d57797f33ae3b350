/*
 * One eagerly built instance whose getContext reads App.getContext on each call, so it holds no
 * context of its own.
 */
package core;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * Hands on the app context of {@link App}.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext();
    }
}
