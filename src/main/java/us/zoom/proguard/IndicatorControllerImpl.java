package us.zoom.proguard;

import us.zoom.sdk.InMeetingIndicatorController;

/**
 * Indicator items (e.g. apps with access to meeting content) of the meeting and their listeners.
 */
public class IndicatorControllerImpl implements InMeetingIndicatorController {
    private final ListenerRegistry listeners = new ListenerRegistry();

    @Override
    public void addListener(InMeetingIndicatorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(InMeetingIndicatorListener listener) {
        listeners.remove(listener);
    }

    /** An indicator item appeared (added) or went away (removed); every listener hears it. */
    public void notifyIndicatorItem(InMeetingIndicatorHandler handler, boolean added) {
        for (ListenerCallback l : listeners.getAll()) {
            if (added) {
                ((InMeetingIndicatorListener) l).onIndicatorItemReceived(handler);
            } else {
                ((InMeetingIndicatorListener) l).onIndicatorItemRemoved(handler);
            }
        }
    }
}
