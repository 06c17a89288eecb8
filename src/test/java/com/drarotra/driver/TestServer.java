package com.drarotra.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.server.Server;

/** The stand-in backend, started in-process on a free loopback port; app.server points the app at it. */
public final class TestServer {
    private static Server server;

    public static synchronized Server start() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("app.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
