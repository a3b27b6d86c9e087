package us.zoom.hybrid.safeweb.core;

/** Runs the safe-web tasks posted to it and counts them. */
public class SafeWebManager {
    public int tasksRun;

    /** Runs task with manager. */
    public static void runTask(SafeWebManager manager, Task task) {
        task.run(manager);
        manager.tasksRun++;
    }

    /** A unit of safe-web work. */
    public interface Task {
        void run(SafeWebManager manager);
    }

    private static final SafeWebManager INSTANCE = new SafeWebManager();
    private int mode;
    private android.app.Application application;

    public static SafeWebManager c() {
        return INSTANCE;
    }

    /** Sets up safe web checks in the given mode for the application's web views. */
    public void a(int mode, android.app.Application application) {
        this.mode = mode;
        this.application = application;
    }
}
