/*
 * Reads and writes typed values in one private SharedPreferences file and looks up the context on
 * each call. While the global context is null, reads return the caller's default and writes are
 * dropped without error.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

/** The SDK's settings, kept in the app's preferences (defaults before the SDK has a context). */
public final class PreferenceUtil {
    /**
     * Every key shares this one file.
     */
    private static final String NAME = "zm_sdk_preferences";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs() {
        Context context = VideoBoxApplication.getGlobalContext();
        // Looked up on every call rather than cached, so it works as soon as the global context is
        // set.
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        // The default is also returned for a missing key; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static String readStringValue(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply updates the in-memory value at once, so the next read sees it, and writes to
            // disk in the background.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static void saveStringValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // With the SharedPreferences editor, a null value removes the key.
            prefs.edit().putString(key, value).apply();
        }
    }

    public static int readIntValue(String key, int defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public static void saveIntValue(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
