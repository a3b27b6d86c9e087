package us.zoom.proguard;

/** Receives the result of an app-open request that the native app engine answers later. */
public interface ZappOpenAppCallback {
    /** errorCode is 0 when the app opened. */
    void onOpenAppResult(int errorCode);
}
