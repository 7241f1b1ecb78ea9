package com.obdara.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Runs the stubs/ local server, which the settings point at, around a test, and waits on the
 * main looper for the app's answers from it.
 */
public class LocalServerRule extends ExternalResource {

    private LocalServer server;

    @Override
    protected void before() throws Throwable {
        // The data folder is a relative path, so tests must run with the module folder as the
        // working directory.
        server = new LocalServer(LocalServer.PORT, new File("stubs/server/data")).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles the main looper each round, so callbacks posted from the server's answers run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met in the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop goes on and still ends at the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
