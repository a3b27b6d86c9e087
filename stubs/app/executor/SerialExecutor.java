// Stands in for a library serial executor: queued tasks run one at a time on the underlying executor.
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
