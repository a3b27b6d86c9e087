package us.zoom.proguard;

/** What the alerts above a threads list ask of the list's screen. */
public interface ThreadsCallbacks {
    /** The user asked to load the threads again after a failed load. */
    void onRetryLoad();
}
