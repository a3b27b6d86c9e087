// Stands in for the realtime-database client's persistent connection as its idle check sees it: outstanding work,
// last activity, the pending idle timer and the interrupt reasons.
package connection;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ConnectionIdleTask {
    public ScheduledFuture<?> idleTimer;
    public long lastActivityTime = System.currentTimeMillis();
    /** Listens and writes still waiting for the server. */
    public int outstanding;
    public final Set<String> interruptReasons = new HashSet<>();
    private final ScheduledExecutorService executor;
    /** The idle check scheduled 60 s after the connection became idle. */
    public Runnable idleCheck;

    public ConnectionIdleTask(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public boolean isIdle() {
        return outstanding == 0;
    }

    public void checkIdle() {
        if (isIdle() && idleTimer == null && idleCheck != null) {
            idleTimer = executor.schedule(idleCheck, 60000L, TimeUnit.MILLISECONDS);
        }
    }

    public void interrupt(String reason) {
        interruptReasons.add(reason);
    }
}
