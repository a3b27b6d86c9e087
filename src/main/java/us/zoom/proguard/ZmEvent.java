package us.zoom.proguard;

/** A one-shot event passed through a view model; it carries its content (for example an action name). */
public class ZmEvent<T> {
    private T content;

    public void a(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
