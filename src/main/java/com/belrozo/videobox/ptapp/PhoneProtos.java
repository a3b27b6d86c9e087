package com.belrozo.videobox.ptapp;

/** Phone messages exchanged with the phone engine. */
public final class PhoneProtos {

    public static final class CmmSIPCallVoicemailIntentProto {
    }

    public static final class PBXMessageTemplate {
    }

    public static final class CmmPbxShareMemberList {
    }

    /** A PBX feature option whose state changed: its bit number and whether it is now on. */
    public static final class CmmPBXFeatureOptionBit {
        private final int bit;
        private final boolean action;

        public CmmPBXFeatureOptionBit(int bit, boolean action) {
            this.bit = bit;
            this.action = action;
        }

        public int getBit() {
            return bit;
        }

        public boolean getAction() {
            return action;
        }
    }

    /** Index of an uploaded file attached to a scheduled message. */
    public static final class WebFileIndex {
        private final String scheduleId;
        private final String fileId;

        public WebFileIndex(String scheduleId, String fileId) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }

        /** Wire form: schedule id and file id, UTF-8, separated by a newline. */
        public byte[] toByteArray() {
            return (scheduleId + "\n" + fileId).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        public static WebFileIndex parseFrom(byte[] data) {
            String s = new String(data, java.nio.charset.StandardCharsets.UTF_8);
            int cut = s.indexOf('\n');
            if (cut < 0) {
                throw new IllegalArgumentException("not a WebFileIndex");
            }
            return new WebFileIndex(s.substring(0, cut), s.substring(cut + 1));
        }
    }

    /** A party of a PBX message: phone number and the name shown for it. */
    public static final class PBXMessageContact {
        private final String phoneNumber;
        private final String displayName;

        public PBXMessageContact(String phoneNumber, String displayName) {
            this.phoneNumber = phoneNumber;
            this.displayName = displayName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /** A scheduled SMS as the phone engine keeps it. */
    public static final class PBXSmsScheduleMessage {
        private final String scheduleId;
        private final String sessionId;
        private final String text;
        private final long scheduleTime;
        private final String scheduleTimeZone;
        private final int sendErrorCode;
        private final PBXMessageContact fromContact;
        private final java.util.List<PBXMessageContact> toContacts;
        private final java.util.List<String> fileIds;

        public PBXSmsScheduleMessage(String scheduleId, String sessionId, String text, long scheduleTime,
                                     String scheduleTimeZone, int sendErrorCode, PBXMessageContact fromContact,
                                     java.util.List<PBXMessageContact> toContacts, java.util.List<String> fileIds) {
            this.scheduleId = scheduleId;
            this.sessionId = sessionId;
            this.text = text;
            this.scheduleTime = scheduleTime;
            this.scheduleTimeZone = scheduleTimeZone;
            this.sendErrorCode = sendErrorCode;
            this.fromContact = fromContact;
            this.toContacts = toContacts == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(new java.util.ArrayList<>(toContacts));
            this.fileIds = fileIds == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(new java.util.ArrayList<>(fileIds));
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

        /** Send time, epoch milliseconds. */
        public long getScheduleTime() {
            return scheduleTime;
        }

        public String getScheduleTimeZone() {
            return scheduleTimeZone;
        }

        public int getSendErrorCode() {
            return sendErrorCode;
        }

        public PBXMessageContact getFromContact() {
            return fromContact;
        }

        public java.util.List<PBXMessageContact> getToContactsList() {
            return toContacts;
        }

        public java.util.List<String> getFileIdsList() {
            return fileIds;
        }

        /** A copy with new text, send time and time zone; a null text or zone keeps the old one. */
        public PBXSmsScheduleMessage withSchedule(String newText, long newTime, String newTimeZone) {
            return new PBXSmsScheduleMessage(scheduleId, sessionId, newText != null ? newText : text, newTime,
                    newTimeZone != null ? newTimeZone : scheduleTimeZone, sendErrorCode, fromContact, toContacts, fileIds);
        }
    }

    /** One page of scheduled messages. */
    public static final class PBXSmsScheduleMessageList {
        private final java.util.List<PBXSmsScheduleMessage> messages;

        public PBXSmsScheduleMessageList(java.util.List<PBXSmsScheduleMessage> messages) {
            this.messages = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(messages));
        }

        public java.util.List<PBXSmsScheduleMessage> getMessagesList() {
            return messages;
        }

        public int getMessagesCount() {
            return messages.size();
        }
    }
}
