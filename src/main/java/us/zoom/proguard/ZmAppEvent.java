package us.zoom.proguard;

/** An app-wide event posted on the app's event bus. */
public class ZmAppEvent {
}
