package us.zoom.proguard;

import java.util.HashSet;
import java.util.Set;

/** Meeting resources kept ready by slot (1 audio, 2 video): released after a meeting, prepared for the next. */
public final class ConfResourceHelper {
    private static final ConfResourceHelper INSTANCE = new ConfResourceHelper();
    private final Set<Integer> prepared = new HashSet<>();

    public static ConfResourceHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void release(int slot) {
        prepared.remove(slot);
    }

    public synchronized void prepare(int slot) {
        prepared.add(slot);
    }

    public synchronized boolean isPrepared(int slot) {
        return prepared.contains(slot);
    }
}
