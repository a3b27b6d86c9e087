// Stand-in for the native engine's key/value memory storage (SDK settings by numeric key).
package us.zoom.internal.jni.helper;

import java.util.HashMap;
import java.util.Map;

public final class ZoomMeetingSDKMemoryStorageHelper {
    private static final ZoomMeetingSDKMemoryStorageHelper INSTANCE = new ZoomMeetingSDKMemoryStorageHelper();
    private final Map<Integer, String> strings = new HashMap<>();
    private final Map<Integer, Boolean> booleans = new HashMap<>();
    /** Raw data licence granted for this session. */
    private boolean rawDataLicense;

    public static ZoomMeetingSDKMemoryStorageHelper a() {
        return INSTANCE;
    }

    public static ZoomMeetingSDKMemoryStorageHelper getInstance() {
        return INSTANCE;
    }

    /** Stores a string; persist asks to keep it beyond the meeting (the same here). */
    public boolean a(int key, String value, boolean persist) {
        strings.put(key, value);
        return true;
    }

    public boolean setString(int key, String value, boolean persist) {
        return a(key, value, persist);
    }

    public String getString(int key) {
        return strings.get(key);
    }

    /** Reads a boolean into out[0]; false when the key was never written. */
    public boolean a(int key, boolean[] out) {
        Boolean value = booleans.get(key);
        if (value == null || out == null || out.length == 0) {
            return false;
        }
        out[0] = value;
        return true;
    }

    public boolean setBoolean(int key, boolean value) {
        booleans.put(key, value);
        return true;
    }

    public boolean setBooleanWithOptions(int key, boolean value, boolean persist, boolean notify) {
        return setBoolean(key, value);
    }

    /** Whether the session holds the raw data licence. */
    public boolean b() {
        return rawDataLicense;
    }

    public void setRawDataLicense(boolean granted) {
        rawDataLicense = granted;
    }
}
