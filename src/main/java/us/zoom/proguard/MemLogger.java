package us.zoom.proguard;

import java.util.ArrayDeque;

/** Keeps the last lines of a module's log in memory (by module id) for a later problem report. */
public final class MemLogger {
    private static final int MAX_LINES = 200;
    private static final java.util.Map<Integer, ArrayDeque<String>> lines = new java.util.HashMap<>();

    private MemLogger() {
    }

    public static synchronized void write(int module, String line) {
        ArrayDeque<String> queue = lines.get(module);
        if (queue == null) {
            queue = new ArrayDeque<>();
            lines.put(module, queue);
        }
        if (queue.size() == MAX_LINES) {
            queue.removeFirst();
        }
        queue.addLast(line);
    }
}
