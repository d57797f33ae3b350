package com.bralerix.request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * Runs the stand-in API server on a catalog folder (the sample one unless given) and points the app's base
 * URL at it for one test.
 */
public final class ServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        start(new File("stubs/catalog"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public void start(File catalog) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ApiServer(catalog, 0);
        point(server.getBaseUrl());
    }

    public static void point(String baseUrl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("request", 0).edit().putString("base_url", baseUrl).commit();
    }

    /** Runs the main looper until the condition holds (answers come from the request threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
