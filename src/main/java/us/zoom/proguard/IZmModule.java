package us.zoom.proguard;

/** A module created by its service's createModule. */
public interface IZmModule {
}
