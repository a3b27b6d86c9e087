package us.zoom.sdk;

/** State of a direct share to a room. */
public enum DirectShareStatus {
    DirectShare_Unknown,
    DirectShare_Ended
}
