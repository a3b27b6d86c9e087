package us.zoom.proguard;

/** Message data: a request from the AI companion to turn it on. Passed through the AI companion view models as is. */
public final class EnableAicRequestData {
}
