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

    private final java.util.Map<Long, String> calendarPasswords = new java.util.HashMap<>();

    /** Stores the password of a calendar event's meeting (events of the synced calendar). */
    public void putCalendarItem(long meetingNumber, String password) {
        calendarPasswords.put(meetingNumber, password == null ? "" : password);
    }

    /** The password of the calendar event with that meeting number, or null when there is none. */
    public String getCalendarItemPasswordByMeetingNo(long meetingNumber) {
        return calendarPasswords.get(meetingNumber);
    }

    /** The scheduled meeting with that number (an occurrence time or id narrows nothing here), or null. */
    public MeetingInfoProtos.MeetingInfoProto getMeetingItemDataByNumber(long meetingNumber, long occurrenceTime, String id) {
        return getMeetingItemByNumber(meetingNumber);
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

    /** The stored meetings, in the order they were scheduled. */
    public List<MeetingInfoProtos.MeetingInfoProto> getMeetingList() {
        return new ArrayList<>(meetings);
    }

    /**
     * The engine writes the meeting as an iCalendar event under the first file name; nothing in the app
     * reads the file, so nothing is kept. False without a meeting or a name.
     */
    public boolean createIcsFileFromMeeting(MeetingInfoProtos.MeetingInfoProto meeting, String[] fileNames,
                                           String timeZoneId, int reminderMinutes, String organizerEmail) {
        return meeting != null && fileNames != null && fileNames.length > 0 && fileNames[0] != null;
    }
}
