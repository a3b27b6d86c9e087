package com.belrozo.videobox.util;

/** Whether the app's property data may be read (set once the engine's mainboard is up). */
public class ZMAppPropDataHelper {
    private static final ZMAppPropDataHelper INSTANCE = new ZMAppPropDataHelper();
    private volatile boolean ready;

    public static ZMAppPropDataHelper getInstance() {
        return INSTANCE;
    }

    public void setAppPropDataReady(boolean ready) {
        this.ready = ready;
    }

    private final java.util.Map<String, Boolean> booleans = new java.util.concurrent.ConcurrentHashMap<>();

    /** The engine stores a boolean property (e.g. "android.prop.key.meeting.is.f2f.automatic.recording.on"). */
    public void setBoolean(String key, boolean value) {
        booleans.put(key, value);
    }

    /** A boolean property; the query succeeds only once the data is ready and holds the key. */
    public BooleanQueryResult getBoolean(String key) {
        Boolean value = ready ? booleans.get(key) : null;
        return new BooleanQueryResult(value != null, value != null && value);
    }

    /** The outcome of a boolean query: whether it succeeded, and the value (false when it did not). */
    public static final class BooleanQueryResult {
        public final boolean success;
        public final boolean result;

        public BooleanQueryResult(boolean success, boolean result) {
            this.success = success;
            this.result = result;
        }
    }
}
