package us.zoom.uicommon.activity;

/** Base activity of the SDK screens. */
public class ZMActivity extends androidx.appcompat.app.AppCompatActivity implements us.zoom.proguard.UIElement {
    private static java.lang.ref.WeakReference<ZMActivity> frontActivity;

    /** The SDK activity last resumed and not yet destroyed; null when there is none. */
    public static ZMActivity getFrontActivity() {
        java.lang.ref.WeakReference<ZMActivity> ref = frontActivity;
        return ref == null ? null : ref.get();
    }

    private boolean active;
    private static final java.util.List<ZMActivity> inProcessActivities = new java.util.ArrayList<>();

    /** How many of the app's activities are alive (created and not yet destroyed). */
    public static int getInProcessActivityCountInStack() {
        synchronized (inProcessActivities) {
            return inProcessActivities.size();
        }
    }

    /** The alive activity at index, 0 the oldest; null out of range. */
    public static ZMActivity getInProcessActivityInStackAt(int index) {
        synchronized (inProcessActivities) {
            return index >= 0 && index < inProcessActivities.size() ? inProcessActivities.get(index) : null;
        }
    }

    /** The alive activity of that class last created; null when none is alive. */
    public static ZMActivity getActivity(String className) {
        synchronized (inProcessActivities) {
            for (int i = inProcessActivities.size() - 1; i >= 0; i--) {
                ZMActivity activity = inProcessActivities.get(i);
                if (activity.getClass().getName().equals(className)) {
                    return activity;
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (inProcessActivities) {
            inProcessActivities.add(this);
        }
    }

    /** Whether the activity is resumed (between onResume and onPause). */
    public boolean isActive() {
        return active;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        frontActivity = new java.lang.ref.WeakReference<>(this);
        java.util.List<us.zoom.proguard.EventTask> tasks = new java.util.ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (us.zoom.proguard.EventTask task : tasks) {
            task.run(this);
        }
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        synchronized (inProcessActivities) {
            inProcessActivities.remove(this);
        }
        if (getFrontActivity() == this) {
            frontActivity = null;
        }
        super.onDestroy();
    }

    private boolean finishByGestureDisabled;

    /** Keeps a swipe gesture from closing this screen. */
    public void disableFinishActivityByGesture(boolean disable) {
        finishByGestureDisabled = disable;
    }

    /** Asks the user for [permissions]; the answer arrives in onRequestPermissionsResult with [requestCode]. */
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    private final java.util.List<us.zoom.proguard.EventTask> pendingTasks = new java.util.ArrayList<>();
    private final us.zoom.proguard.EventTaskManager eventTaskManager = new us.zoom.proguard.EventTaskManager() {
        @Override
        public void push(us.zoom.proguard.EventTask task) {
            if (task == null) {
                return;
            }
            if (active) {
                task.run(ZMActivity.this);
            } else {
                pendingTasks.add(task);
            }
        }
    };

    /** Runs tasks against this activity while it is resumed, and holds them until it resumes otherwise. */
    public us.zoom.proguard.EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }
}
