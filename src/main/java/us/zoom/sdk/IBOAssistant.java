package us.zoom.sdk;

/** Helps run the breakout rooms; given to the user with assistant rights. */
public interface IBOAssistant {
}
