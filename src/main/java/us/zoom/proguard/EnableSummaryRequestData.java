package us.zoom.proguard;

/** Message data: a request to turn on the meeting summary. Passed through the AI companion view models as is. */
public final class EnableSummaryRequestData {
}
