package us.zoom.proguard;

/**
 * Receives the conference sink events of the meeting's own UI.
 */
public interface SinkListener {
    void onSinkEvent(int event, long param);
}
