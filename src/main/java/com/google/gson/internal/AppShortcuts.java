package com.google.gson.internal;

import android.view.View;

import com.bralerix.event.app.AppEventLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's view, coroutine and event shortcuts (its own class, in this package).
 */
public final class AppShortcuts {
    public static final EventSender events = new EventSender();

    private AppShortcuts() {
    }

    /**
     * Hides the view.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the view.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Launches the block in the scope; a null context and the default start where {@code mask} says so.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block,
                        int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }

    public static final class EventSender {
        public void send(String category, String action, AppEventLogger.Extra extra) {
            AppEventLogger.reportEvent(category, action, null, extra);
        }
    }
}
