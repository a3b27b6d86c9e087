package us.zoom.zmsg.view.mm;

/** What the user did on a message item. */
public enum MessageItemAction {
    MessageItemClickMoreOptions,
    ScheduleMeetingShowMeetingDetailsForPostMeeting,
    ScheduleMeetingShowRecurringTip,
    MessageItemClickOpenAICPannel
}
