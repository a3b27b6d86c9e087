package us.zoom.proguard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The team-chat messenger instance a chat view works with. */
public class MessageItemData {
    private final List<Releasable> releasables = new CopyOnWriteArrayList<>();

    /** Keeps the object, to be released together with this instance. */
    public void addReleasable(Releasable releasable) {
        if (releasable != null && !releasables.contains(releasable)) {
            releasables.add(releasable);
        }
    }
}
