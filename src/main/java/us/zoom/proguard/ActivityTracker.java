/*
 * Keeps a weak reference to the most recently resumed activity. Registration goes through a on an
 * application, and release goes through b. Only a resume sets the reference, and only the destroy
 * of that same activity, b or clear resets it. Pause and stop leave it unchanged, so a paused
 * activity still counts as the front until another one resumes. Both b() and getInstance return
 * the one shared instance.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's activities (a starts, b stops) to know the one in front. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * The reference is weak so the tracker never keeps an activity alive, and get returns null
     * once the activity is collected.
     */
    private WeakReference<Activity> front = new WeakReference<>(null);
    private boolean registered;

    public static ActivityTracker b() {
        return INSTANCE;
    }

    public void a(Application application) {
        // The flag stops a second call from registering the same callbacks twice, which would
        // deliver each lifecycle event twice.
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public void b(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        registered = false;
        front = new WeakReference<>(null);
    }

    public Activity getFrontActivity() {
        return front.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (front.get() == activity) {
            front = new WeakReference<>(null);
        }
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Forgets the activity in front (the meeting moved on, e.g. to the waiting room). */
    public void clear() {
        front = new WeakReference<>(null);
    }
}
