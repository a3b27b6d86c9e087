package us.zoom.proguard;

/** Told of the multitasking sheet's state changes from its top bar (0 = closed). */
public interface MultiTaskStateListener {
    void onStateChanged(int state);
}
