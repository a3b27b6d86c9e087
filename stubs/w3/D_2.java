// Stand-in for the player-library's player implementation (obfuscated w3.D_2): a flag and its listener set.
package w3;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public boolean E0;
    public final ListenerSet N = new ListenerSet();

    /** Listener set: keeps every event sent with its flag, in order. */
    public static final class ListenerSet {
        public final List<Object[]> sent = new ArrayList<>();

        public void c(int eventFlag, Object event) {
            sent.add(new Object[] {eventFlag, event});
        }
    }
}
