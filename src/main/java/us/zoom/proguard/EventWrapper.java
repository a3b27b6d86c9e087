package us.zoom.proguard;

/** A one-shot LiveData value: the first reader that asks for it unhandled takes it; peeking never consumes it. */
public class EventWrapper<T> {
    private final T content;
    private boolean hasBeenHandled;

    public EventWrapper(T content) {
        this.content = content;
    }

    /** The content the first time, null after it was taken. */
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** The content, whether or not it was handled. */
    public T getContent() {
        return content;
    }

    public T peekContent() {
        return content;
    }

    public synchronized boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
