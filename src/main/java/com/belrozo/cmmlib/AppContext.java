/*
 * Saves strings in a private preferences file named "cmm_" plus this instance's name, under keys
 * "appName.key". Both calls quietly fail, returning false or null, until initialize has set the
 * shared static context.
 */
package com.belrozo.cmmlib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The engine's configuration store: named sections of key/value pairs per app name, kept in the
 * app's preferences once initialized.
 */
public class AppContext {
    public static final String APP_NAME_CHAT = "chat";
    private static Context appContext;
    private final String name;

    public AppContext(String name) {
        this.name = name;
    }

    public static void initialize(Context context) {
        // Keeps the long-lived application context when there is one, so the static field does not
        // pin the passed-in context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs(String section) {
        return appContext == null ? null : appContext.getSharedPreferences("cmm_" + section, Context.MODE_PRIVATE);
    }

    public boolean setKeyValue(String key, String value, String appName) {
        SharedPreferences prefs = prefs(name);
        if (prefs == null) {
            return false;
        }
        // With name "x", key "k" and appName "chat", this writes "chat.k" to file "cmm_x"; apply
        // saves to disk later, so true comes back before the write finishes.
        prefs.edit().putString(appName + "." + key, value).apply();
        return true;
    }

    public String queryWithKey(String key, String appName) {
        SharedPreferences prefs = prefs(name);
        return prefs == null ? null : prefs.getString(appName + "." + key, null);
    }
}
