/*
 * Base class for the activity tests. It starts a fresh server on port 80 for each test, serving
 * the files under stubs/data, and stops it afterwards. await polls a condition while running the
 * main looper, since Volley delivers its replies by posting to that looper.
 */
package org.drarator.admin.somayya.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.Supplier;

import college.CollegeServer;
import org.junit.After;
import org.junit.Before;

/** Starts the stand-in college server for each test, and waits for its replies on the main looper. */
public abstract class ServerTest {
    protected CollegeServer server;

    @Before
    public void startServer() throws Exception {
        server = CollegeServer.start(Paths.get("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T> T await(Supplier<T> s) throws InterruptedException {
        // After ten seconds await gives up and returns the last value, which can be null; callers
        // assert on it.
        long end = System.currentTimeMillis() + 10_000;
        T v;
        while ((v = s.get()) == null && System.currentTimeMillis() < end) {
            // idleFor also moves the clock on, for replies that a background looper sends with a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return v;
    }
}
