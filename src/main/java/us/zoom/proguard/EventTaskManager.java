package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

/** Runs queued UI tasks against the screen that owns the manager, once that screen can take them. */
public abstract class EventTaskManager {
    /** Runs the task now when the owner is resumed, otherwise when it next resumes. */
    public abstract void push(EventTask task);

    /** As push, but on the next turn of the main looper, after the callbacks now running. */
    public void pushLater(EventTask task) {
        if (task != null) {
            new Handler(Looper.getMainLooper()).post(() -> push(task));
        }
    }
}
