package us.zoom.proguard;

/** A queued UI task, optionally named, run against the UI element that takes it. */
public abstract class EventAction extends EventTask {
    public EventAction() {
        super(null);
    }

    public EventAction(String name) {
        super(name);
    }
}
