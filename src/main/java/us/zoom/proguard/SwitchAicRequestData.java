package us.zoom.proguard;

/** Message data: a request to switch the AI companion on or off. Passed through the AI companion view models as is. */
public final class SwitchAicRequestData {
}
