package us.zoom.proguard;

/** Marks the fragments that are pages of the events hub (the main module finds them by this type). */
public interface ZmEventsPage {
}
