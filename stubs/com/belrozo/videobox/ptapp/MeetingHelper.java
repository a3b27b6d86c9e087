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

    private final java.util.Map<String, String> icsFiles = new java.util.LinkedHashMap<>();

    /**
     * Writes the meeting as an iCalendar event under the first file name (times in the time zone
     * given); the files are kept with their text. False without a meeting or a name.
     */
    public boolean createIcsFileFromMeeting(MeetingInfoProtos.MeetingInfoProto meeting, String[] fileNames,
                                           String timeZoneId, int reminderMinutes, String organizerEmail) {
        if (meeting == null || fileNames == null || fileNames.length == 0 || fileNames[0] == null) {
            return false;
        }
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\n"
                + "SUMMARY:" + meeting.getTopic() + "\r\n"
                + "URL:" + meeting.getJoinMeetingUrl() + "\r\n"
                + "DESCRIPTION:" + meeting.getInviteEmailContent().replace("\n", "\\n") + "\r\n"
                + "X-TIMEZONE:" + timeZoneId + "\r\n"
                + (organizerEmail == null || organizerEmail.isEmpty() ? "" : "ORGANIZER:mailto:" + organizerEmail + "\r\n")
                + (reminderMinutes > 0 ? "BEGIN:VALARM\r\nTRIGGER:-PT" + reminderMinutes + "M\r\nEND:VALARM\r\n" : "")
                + "END:VEVENT\r\nEND:VCALENDAR\r\n";
        icsFiles.put(fileNames[0], ics);
        return true;
    }

    /** The text of the iCalendar file written under that name, or null. */
    public String getIcsFile(String fileName) {
        return icsFiles.get(fileName);
    }
}
