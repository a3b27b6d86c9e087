// Stands in for the player's DRM event dispatcher handed to a session when it is acquired or released.
package app.dispatch;

public final class EventDispatcher {
}
