package us.zoom.proguard;

/** Something holding native or listener resources that its owner frees when it goes away. */
public interface Releasable {
    void release();
}
