package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.connectivity.ConnectivityCallback;
import app.core.BooleanCallback;

/**
 * Two-field holder. With a Context alone: primary = the "videomeeting" SharedPreferences,
 * secondary = editor = its editor. With a callback: primary = the ConnectivityManager,
 * secondary = a ConnectivityCallback that reports network changes to the callback.
 */
public final class PrefsEditorHolder {
    public final Object primary;
    public final Object secondary;
    public final SharedPreferences.Editor editor;

    public PrefsEditorHolder(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("videomeeting", 0);
        this.primary = prefs;
        this.editor = prefs.edit();
        this.secondary = this.editor;
    }

    public PrefsEditorHolder(Context context, BooleanCallback callback) {
        this.primary = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.secondary = new ConnectivityCallback(callback);
        this.editor = null;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
