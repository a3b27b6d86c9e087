package us.zoom.proguard;

/** Intent actions of the SDK's integration activity. */
public final class IntegrationIntents {
    /** Bring the running meeting back to the front. */
    public static final String ACTION_RETURN_TO_CONF = "us.zoom.videomeetings.intent.action.RETURN_TO_CONF";

    private IntegrationIntents() {
    }
}
