package us.zoom.proguard;

/** A UI host (fragment or activity) that queued event tasks run against. */
public interface UIElement {
}
