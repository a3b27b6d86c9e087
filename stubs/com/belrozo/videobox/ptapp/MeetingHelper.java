// Stand-in for the native engine's scheduled-meeting list (the meetings the signed-in user has scheduled).
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class MeetingHelper {
    private final List<MeetingInfoProtos.MeetingInfoProto> meetings = new ArrayList<>();

    /** Stores a scheduled meeting, replacing the one with the same number. */
    public void scheduleMeeting(MeetingInfoProtos.MeetingInfoProto meeting) {
        meetings.removeIf(m -> m.getMeetingNumber() == meeting.getMeetingNumber());
        meetings.add(meeting);
    }

    /** The stored meeting with that number, or null. */
    public MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long meetingNumber) {
        for (MeetingInfoProtos.MeetingInfoProto m : meetings) {
            if (m.getMeetingNumber() == meetingNumber) {
                return m;
            }
        }
        return null;
    }
}
