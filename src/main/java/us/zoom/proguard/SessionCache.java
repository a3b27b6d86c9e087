package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept for the length of one meeting session; cleared when the meeting state is reset.
 */
public final class SessionCache {
    private static final SessionCache INSTANCE = new SessionCache();
    private final Map<String, Object> values = new HashMap<>();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void reset() {
        values.clear();
    }
}
