/*
 * Binds two meeting push entries, invitations and reminders, each to its own ZMPushBaseStrategy
 * instance created once when the enum initializes; values() lists MEETING_INVITE before
 * MEETING_REMINDER.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Meeting pushes: invitations and meeting reminders. Declaration order is dispatch priority. */
public enum ZmPushMeetingEntry {
    MEETING_INVITE(new ZMPushBaseStrategy("meeting_invite", true)),
    MEETING_REMINDER(new ZMPushBaseStrategy("meeting_reminder", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZmPushMeetingEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
