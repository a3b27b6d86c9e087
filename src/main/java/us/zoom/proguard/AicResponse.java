package us.zoom.proguard;

/** An event for the AI Companion page: its name ("DLEv_...") and its JSON payload. */
public class AicResponse {
    public final String event;
    public String payload;

    public AicResponse(String event) {
        this.event = event;
    }
}
