package us.zoom.proguard;

/**
 * Annotation was started (or shut down) on a share: the flag and the annotating user's id.
 */
public class AnnotationStartEvent {
    private final boolean startUp;
    private final long userId;

    public AnnotationStartEvent(boolean startUp, long userId) {
        this.startUp = startUp;
        this.userId = userId;
    }

    public boolean isStartUp() {
        return startUp;
    }

    public long getUserId() {
        return userId;
    }
}
