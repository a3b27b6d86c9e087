package us.zoom.sdk;

/** Presence of the user's contacts. */
public interface IPresenceHelper {
}
