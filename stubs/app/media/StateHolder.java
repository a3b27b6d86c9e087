// Stands in for a player component whose state is guarded by a lock and reported to a listener.
package app.media;

public final class StateHolder {
    public final Object lock = new Object();
    public int state;
}
