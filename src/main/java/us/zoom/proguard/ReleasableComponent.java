package us.zoom.proguard;

/** A part of a chat screen that holds resources until the screen's view goes away. */
public interface ReleasableComponent extends Releasable {
}
