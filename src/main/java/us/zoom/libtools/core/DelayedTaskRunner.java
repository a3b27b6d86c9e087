/*
 * Posts a task to the main looper after a delay and ties it to a lifecycle owner: a destroy before
 * the delay ends cancels the post, and the observer is removed in either case.
 */
package us.zoom.libtools.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Runs a task on the main thread after a delay, unless the owner's lifecycle is destroyed first. */
public final class DelayedTaskRunner {
    private DelayedTaskRunner() {
    }

    public static void runDelayed(@NonNull LifecycleOwner owner, long delayMillis, @NonNull Runnable task) {
        Lifecycle lifecycle = owner.getLifecycle();
        // An owner that is already destroyed will not call onDestroy again, so nothing could
        // cancel the task; it is dropped instead.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Each call gets its own handler, so removeCallbacksAndMessages(null) in onDestroy clears
        // only this call's task.
        Handler handler = new Handler(Looper.getMainLooper());
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                handler.removeCallbacksAndMessages(null);
                source.getLifecycle().removeObserver(this);
            }
        };
        lifecycle.addObserver(observer);
        handler.postDelayed(() -> {
            // The observer is removed before the task runs, so the lifecycle keeps no observer
            // once the task has run.
            lifecycle.removeObserver(observer);
            task.run();
        }, delayMillis);
    }
}
