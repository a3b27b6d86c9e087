package us.zoom.proguard;

/** A named task run against a UI element once it can take UI work. */
public abstract class EventTask {
    private final String name;

    public EventTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(UIElement ui);
}
