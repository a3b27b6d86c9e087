// Stands in for the realtime-database client's websocket writer: the frame queue drained onto the socket's channel.
package websocket;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketWriter {
    public final SocketConnector connector;
    public final BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
    public WritableByteChannel channel;
    public volatile boolean stopped;
    /** The thread running the writer loop; set by whoever builds the connector. */
    public Thread thread;

    public SocketWriter(SocketConnector connector) {
        this.connector = connector;
    }
}
