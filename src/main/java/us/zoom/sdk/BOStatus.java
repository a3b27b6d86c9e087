package us.zoom.sdk;

/** The state of the meeting's breakout rooms. */
public enum BOStatus {
    INVALID,
    EDIT,
    STARTED,
    STOPPING,
    ENDED
}
