package us.zoom.libtools.screenshot;

/** ONCE takes one frame; LOOP takes frames at the set interval until stopped. */
public enum ShotType {
    ONCE,
    LOOP
}
