// Stands in for the player's asynchronous codec callback: flush bookkeeping under a lock.
package app.codec;

import java.util.ArrayDeque;

public final class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();

    // Drops every buffer index reported before the flush.
    public void flushInternal() {
        availableInputBuffers.clear();
        availableOutputBuffers.clear();
    }
}
