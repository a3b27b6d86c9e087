/*
 * Queues tasks onto one shared background thread, so they run one at a time in the order given;
 * null tasks are ignored.
 */
package us.zoom.libtools.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short tasks off the main thread, one after another. */
public final class ZmTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ZmTaskRunner");
        // A daemon thread, so queued work does not keep the JVM alive.
        t.setDaemon(true);
        return t;
    });

    private ZmTaskRunner() {
    }

    public static void run(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
