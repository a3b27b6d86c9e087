package us.zoom.business.tab;

/** What the tab host asks of a tab's fragment. */
public enum ZMTabAction {
    /** The user switched to the tab: record the switch for event tracking. */
    TAB_ACTION_ON_MEETING_LOG_EVENT_TRACK
}
