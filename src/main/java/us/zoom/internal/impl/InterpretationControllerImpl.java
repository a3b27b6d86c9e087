package us.zoom.internal.impl;

import us.zoom.sdk.InMeetingInterpretationController;

/**
 * Language interpretation of the meeting; holds the listener of its events.
 */
class InterpretationControllerImpl implements InMeetingInterpretationController {
    private InterpretationEvent event;

    @Override
    public void setEvent(InterpretationEvent event) {
        this.event = event;
    }

    InterpretationEvent getEvent() {
        return event;
    }
}
