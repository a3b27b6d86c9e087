// Stand-in for the player-library's player message (obfuscated w3.u0_2): target a, type d, payload e, and its processed state.
package w3;

public final class u0_2 {
    public final Target a;
    public final int d;
    public final Object e;
    public boolean processed;
    public boolean delivered;

    public u0_2(Target a, int d, Object e) {
        this.a = a;
        this.d = d;
        this.e = e;
    }

    /** Marks the message processed; delivered tells whether the target got it. Wakes threads waiting for it. */
    public synchronized void b(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }

    /** Receiver of a message. */
    public interface Target {
        void b(int messageType, Object payload) throws m_2;
    }
}
