package us.zoom.proguard;

/** Told when the meeting process starts or stops. */
public interface ConfProcessStateListener {
    void onConfProcessStarted();

    void onConfProcessStopped();
}
