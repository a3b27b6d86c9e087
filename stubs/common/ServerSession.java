// Stands in for the realtime-database client's websocket event handler: open state and the last error.
package common;

import websocket.HandshakeException;

public class ServerSession {
    /** An executor.ExecutorHolder whose executor runs the handler's tasks. */
    public final Object executorHolder;
    public volatile boolean open;
    public volatile HandshakeException lastError;

    public ServerSession(Object executorHolder) {
        this.executorHolder = executorHolder;
    }

    public void onOpen() {
        open = true;
    }

    public void onError(HandshakeException error) {
        lastError = error;
        open = false;
    }
}
