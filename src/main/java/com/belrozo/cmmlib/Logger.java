package com.belrozo.cmmlib;

import android.util.Log;

/** The engine's logger: keeps the level set by the SDK and writes what passes it. */
public class Logger {
    private static final Logger INSTANCE = new Logger();
    private int level = Log.VERBOSE;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** Writes the message when its priority reaches the level. */
    public void log(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, msg);
        }
    }
}
