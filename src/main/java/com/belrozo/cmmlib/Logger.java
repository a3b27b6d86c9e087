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
        if (enabled && priority >= level) {
            Log.println(priority, tag, processTypeName.isEmpty() ? msg : processTypeName + ": " + msg);
        }
    }

    private String processTypeName = "";
    private boolean enabled = true;

    /** Names the process in the log ("Meeting" for the meeting process). */
    public void setProcessTypeName(String name) {
        processTypeName = name;
    }

    /** Turns logging on or off; while off nothing is written. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Lets the engine's own (native) logs through as well. */
    public void startNativeLog(boolean start) {
    }
}
