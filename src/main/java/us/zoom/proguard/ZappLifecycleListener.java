package us.zoom.proguard;

/** Marks a page that hosts an app lobby and follows its lifecycle (the events lobby, the meetings tab). */
public interface ZappLifecycleListener {
}
