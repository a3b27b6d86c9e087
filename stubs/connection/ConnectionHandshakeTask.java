// Stands in for the realtime-database client's websocket event task (kind 0: the handshake completed, the socket is open).
package connection;

import common.ServerSession;

public class ConnectionHandshakeTask implements Runnable {
    private final ServerSession session;
    private final int kind;

    public ConnectionHandshakeTask(ServerSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            session.onOpen();
        }
    }
}
