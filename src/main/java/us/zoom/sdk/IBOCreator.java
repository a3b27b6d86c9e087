package us.zoom.sdk;

/** Sets up the breakout rooms; given to the user with creator rights. */
public interface IBOCreator {
}
