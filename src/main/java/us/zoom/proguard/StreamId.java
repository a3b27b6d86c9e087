package us.zoom.proguard;

/** Identifies a video stream of the meeting. */
public class StreamId {
}
