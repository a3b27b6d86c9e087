package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A scheduled SMS. */
public class SmsScheduleMessageItem {
    private final String scheduleId;
    private final String sessionId;
    private final String text;
    private final long scheduleTime;
    private final String timeZone;
    private final int errorCode;
    private final PhoneProtos.PBXMessageContact fromContact;
    private final List<String> toNumbers;
    private final List<String> fileIds;
    private final String title;

    public SmsScheduleMessageItem(String scheduleId, String sessionId, String text, long scheduleTime, String timeZone,
                                  int errorCode, PhoneProtos.PBXMessageContact fromContact, List<String> toNumbers,
                                  List<String> fileIds, String title) {
        this.scheduleId = scheduleId;
        this.sessionId = sessionId;
        this.text = text;
        this.scheduleTime = scheduleTime;
        this.timeZone = timeZone;
        this.errorCode = errorCode;
        this.fromContact = fromContact;
        this.toNumbers = toNumbers == null ? Collections.emptyList() : toNumbers;
        this.fileIds = fileIds == null ? Collections.emptyList() : fileIds;
        this.title = title;
    }

    /**
     * Builds the list item from the engine's message. The title is the recipients' names (a name found in
     * contactNames by number wins over the name on the message), or their numbers, joined by ", ".
     */
    public static SmsScheduleMessageItem initFromPBXScheduleMessage(PhoneProtos.PBXSmsScheduleMessage message,
                                                                    Map<String, String> contactNames) {
        List<String> numbers = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (PhoneProtos.PBXMessageContact to : message.getToContactsList()) {
            numbers.add(to.getPhoneNumber());
            String name = contactNames != null ? contactNames.get(to.getPhoneNumber()) : null;
            if (name == null || name.isEmpty()) {
                name = to.getDisplayName();
            }
            if (name == null || name.isEmpty()) {
                name = to.getPhoneNumber();
            }
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(name);
        }
        return new SmsScheduleMessageItem(message.getScheduleId(), message.getSessionId(), message.getText(),
                message.getScheduleTime(), message.getScheduleTimeZone(), message.getSendErrorCode(),
                message.getFromContact(), numbers, new ArrayList<>(message.getFileIdsList()), title.toString());
    }

    /** The editable part of the item, to hand to the editor and back to the engine; null for a null item. */
    public static ScheduleMessageInfo toScheduleMessageInfo(SmsScheduleMessageItem item) {
        if (item == null) {
            return null;
        }
        return new ScheduleMessageInfo(item.scheduleId, item.sessionId, item.text, item.scheduleTime, item.timeZone);
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getText() {
        return text;
    }

    public long getScheduleTime() {
        return scheduleTime;
    }

    public List<String> getToNumbers() {
        return toNumbers;
    }

    public PhoneProtos.PBXMessageContact getFromContact() {
        return fromContact;
    }

    /** Schedule id. */
    public String n() {
        return scheduleId;
    }

    /** Message text. */
    public String u() {
        return text;
    }

    /** Attached images (file ids). */
    public List<String> i() {
        return fileIds;
    }

    /** Send error code, 0 for none. */
    public int m() {
        return errorCode;
    }

    /** Send time, epoch milliseconds. */
    public long s() {
        return scheduleTime;
    }

    /** Receiver's time zone id. */
    public String r() {
        return timeZone;
    }

    /** Title: recipients' names or numbers. */
    public String d() {
        return title;
    }

    /** What an edit of a scheduled message carries: its id, session, text, send time and time zone. */
    public static class ScheduleMessageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String scheduleId;
        private final String sessionId;
        private final String text;
        private final long scheduleTime;
        private final String timeZone;

        public ScheduleMessageInfo(String scheduleId, String sessionId, String text, long scheduleTime, String timeZone) {
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
            this.text = text;
            this.scheduleTime = scheduleTime;
            this.timeZone = timeZone;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getText() {
            return text;
        }

        public long getScheduleTime() {
            return scheduleTime;
        }

        public String getTimeZone() {
            return timeZone;
        }

        /** The same edit with another send time. */
        public ScheduleMessageInfo withScheduleTime(long time) {
            return new ScheduleMessageInfo(scheduleId, sessionId, text, time, timeZone);
        }
    }
}
