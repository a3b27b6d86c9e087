// Stands in for the realtime-database client's executor holder (the connection's scheduled executor).
package executor;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorHolder {
    public final ScheduledExecutorService executor;

    public ExecutorHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
