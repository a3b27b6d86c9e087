// Stands in for a library thread factory's settings: thread priority and StrictMode policy.
package app.concurrent;

import android.os.StrictMode;

public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
