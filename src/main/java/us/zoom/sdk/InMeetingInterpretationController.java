package us.zoom.sdk;

/**
 * Language interpretation of the current meeting.
 */
public interface InMeetingInterpretationController {
    /**
     * Sets the listener of interpretation events; null removes it.
     */
    void setEvent(InterpretationEvent event);

    interface InterpretationEvent {
    }
}
