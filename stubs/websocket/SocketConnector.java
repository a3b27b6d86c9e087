// Stands in for the realtime-database client's websocket: socket, state (3 open, 5 closed), handshake, writer, reader and handler.
package websocket;

import common.ServerSession;
import handshake.HttpHeaderParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class SocketConnector {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final URI uri;
    public final HttpHeaderParser handshake;
    public final ServerSession eventHandler;
    public final SocketWriter writer = new SocketWriter(this);
    public final Reader reader = new Reader();
    public volatile Socket socket;
    public volatile int state;

    public SocketConnector(URI uri, String key, ServerSession eventHandler) {
        this.uri = uri;
        this.handshake = new HttpHeaderParser(uri, key);
        this.eventHandler = eventHandler;
    }

    /**
     * The scheme is ignored in this stub, which always opens a plain socket; the real client opens
     * a TLS socket for wss.
     */
    public Socket createSocket() throws IOException {
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        return new Socket(uri.getHost(), port);
    }

    /** Moves to state 5 once; the writer stops. */
    public synchronized void close() {
        if (state == 5) {
            return;
        }
        state = 5;
        writer.stopped = true;
    }

    public synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /** Reads the socket's bytes until the stream ends. */
    public final class Reader {
        public DataInputStream input;
        public long bytesRead;

        /**
         * This stub only counts bytes; the real reader decodes frames and passes messages to the
         * handler.
         */
        public void startReading() {
            try {
                while (state == 3 && input.read() != -1) {
                    bytesRead++;
                }
            } catch (IOException e) {
                eventHandler.onError(new HandshakeException("IO Error", e));
            }
        }
    }
}
