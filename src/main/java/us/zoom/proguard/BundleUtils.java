package us.zoom.proguard;

import android.os.Bundle;

/**
 * Builds a Bundle from key/value pairs: String, Boolean, Integer and Long values.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle create(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = String.valueOf(keyValues[i]);
            Object value = keyValues[i + 1];
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else {
                bundle.putString(key, value == null ? null : value.toString());
            }
        }
        return bundle;
    }

    /** A Bundle holding one int value under key. */
    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
