package us.zoom.proguard;

/** Message data: a request to start the meeting summary. Passed through the AI companion view models as is. */
public final class StartSummaryRequestMsg {
}
