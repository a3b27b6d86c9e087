package app.dispatch2;

/** Receives a state change: DispatchRunnable 0 posts state 0. */
public interface StateHandler {
    void update(int state);
}
