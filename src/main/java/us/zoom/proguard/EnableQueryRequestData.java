package us.zoom.proguard;

/** Message data: a request to turn on meeting questions (query). Passed through the AI companion view models as is. */
public final class EnableQueryRequestData {
}
