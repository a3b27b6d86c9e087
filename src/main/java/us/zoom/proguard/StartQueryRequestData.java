package us.zoom.proguard;

/** Message data: a request to start meeting questions. Passed through the AI companion view models as is. */
public final class StartQueryRequestData {
}
