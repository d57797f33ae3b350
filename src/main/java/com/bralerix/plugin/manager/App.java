package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The application: the one app context that the context holders hand on to.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
