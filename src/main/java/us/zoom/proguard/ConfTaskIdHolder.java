package us.zoom.proguard;

/** The task (activity stack) the meeting screens run in, to bring the meeting back to front. */
public final class ConfTaskIdHolder {
    private static final ConfTaskIdHolder INSTANCE = new ConfTaskIdHolder();
    private volatile int taskId = -1;

    public static ConfTaskIdHolder getInstance() {
        return INSTANCE;
    }

    /** Keeps [taskId] as the meeting's task. */
    public void action(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
