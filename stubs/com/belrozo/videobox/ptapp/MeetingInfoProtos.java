// Stand-in for the native meeting engine's meeting-info protocol message (the current meeting's item).
package com.belrozo.videobox.ptapp;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    /**
     * The meeting item the engine keeps for the meeting in progress; fields are set when the
     * meeting is joined or started.
     */
    public static final class MeetingInfoProto {
        private final long meetingNumber;
        private String topic;
        private final String joinMeetingUrl;
        private final String password;
        private String webinarRegUrl;
        private boolean isSelfTelephonyOn;
        private String otherTeleConfInfo = "";
        private boolean isH323Enabled;

        public MeetingInfoProto(long meetingNumber, String topic, String joinMeetingUrl, String password) {
            this.meetingNumber = meetingNumber;
            this.topic = topic == null ? "" : topic;
            this.joinMeetingUrl = joinMeetingUrl == null ? "" : joinMeetingUrl;
            this.password = password == null ? "" : password;
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic == null ? "" : topic;
        }

        public String getJoinMeetingUrl() {
            return joinMeetingUrl;
        }

        public String getPassword() {
            return password;
        }

        public String getInviteEmailSubject() {
            return "Please join meeting: " + topic;
        }

        public String getInviteEmailContent() {
            return "Join the meeting \"" + topic + "\"\n" + joinMeetingUrl + "\nMeeting ID: " + meetingNumber
                    + (password.isEmpty() ? "" : "\nPasscode: " + password);
        }

        /** Whether room systems (H.323/SIP) may be invited to the meeting. */
        public boolean getIsH323Enabled() {
            return isH323Enabled;
        }

        public void setH323Enabled(boolean enabled) {
            isH323Enabled = enabled;
        }

        public String getWebinarRegUrl() {
            return webinarRegUrl;
        }

        public void setWebinarRegUrl(String webinarRegUrl) {
            this.webinarRegUrl = webinarRegUrl;
        }

        public boolean getIsSelfTelephonyOn() {
            return isSelfTelephonyOn;
        }

        public String getOtherTeleConfInfo() {
            return otherTeleConfInfo;
        }

        private boolean hasSelfTelephony;

        /** Whether the telephony flag was ever set for this meeting. */
        public boolean hasIsSelfTelephonyOn() {
            return hasSelfTelephony;
        }

        public void setSelfTelephony(boolean on, String otherTeleConfInfo) {
            this.hasSelfTelephony = true;
            this.isSelfTelephonyOn = on;
            this.otherTeleConfInfo = otherTeleConfInfo == null ? "" : otherTeleConfInfo;
        }

        private int meetingSummaryPrivilegeAttributeId = -1;
        private int meetingQueryPrivilegeAttributeId = -1;
        private boolean isEnableAutoMeetingSummary;
        private boolean isEnableAutoMeetingQuery;

        /** Who receives the companion's meeting summary (an attribute id of the account's choices), -1 when unset. */
        public int getMeetingSummaryPrivilegeAttributeId() {
            return meetingSummaryPrivilegeAttributeId;
        }

        /** Who may query the companion in the meeting, -1 when unset. */
        public int getMeetingQueryPrivilegeAttributeId() {
            return meetingQueryPrivilegeAttributeId;
        }

        public boolean getIsEnableAutoMeetingSummary() {
            return isEnableAutoMeetingSummary;
        }

        public boolean getIsEnableAutoMeetingQuery() {
            return isEnableAutoMeetingQuery;
        }

        /** A builder holding this meeting's values, to be changed and built into a new item. */
        public Builder toBuilder() {
            return new Builder(this);
        }

        /** Builds a changed copy of a meeting item. */
        public static final class Builder {
            private final MeetingInfoProto proto;

            private Builder(MeetingInfoProto from) {
                proto = new MeetingInfoProto(from.meetingNumber, from.topic, from.joinMeetingUrl, from.password);
                proto.meetingSummaryPrivilegeAttributeId = from.meetingSummaryPrivilegeAttributeId;
                proto.meetingQueryPrivilegeAttributeId = from.meetingQueryPrivilegeAttributeId;
                proto.isEnableAutoMeetingSummary = from.isEnableAutoMeetingSummary;
                proto.isEnableAutoMeetingQuery = from.isEnableAutoMeetingQuery;
            }

            public Builder setMeetingSummaryPrivilegeAttributeId(int id) {
                proto.meetingSummaryPrivilegeAttributeId = id;
                return this;
            }

            public Builder setMeetingQueryPrivilegeAttributeId(int id) {
                proto.meetingQueryPrivilegeAttributeId = id;
                return this;
            }

            public Builder setIsEnableAutoMeetingSummary(boolean enabled) {
                proto.isEnableAutoMeetingSummary = enabled;
                return this;
            }

            public MeetingInfoProto build() {
                return proto;
            }
        }
    }

    /** One choice of a companion privilege that the account offers. */
    public static final class PrivilegeSettingItem {
        private final int attributeId;
        private final String description;
        private final boolean checked;

        public PrivilegeSettingItem(int attributeId, String description, boolean checked) {
            this.attributeId = attributeId;
            this.description = description == null ? "" : description;
            this.checked = checked;
        }

        public int getAttributeId() {
            return attributeId;
        }

        public String getDescription() {
            return description;
        }

        /** Whether this is the account's default choice. */
        public boolean getChecked() {
            return checked;
        }
    }

    /** The account's choices for who receives the meeting summary. */
    public static final class arrSummaryPrivilegeSettings {
        private final java.util.List<PrivilegeSettingItem> items;

        public arrSummaryPrivilegeSettings(java.util.List<PrivilegeSettingItem> items) {
            this.items = new java.util.ArrayList<>(items);
        }

        public int getPrivilegeSettingItemCount() {
            return items.size();
        }

        public PrivilegeSettingItem getPrivilegeSettingItem(int index) {
            return items.get(index);
        }
    }

    /** The account's choices for who may query the companion. */
    public static final class arrQueryPrivilegeSettings {
        private final java.util.List<PrivilegeSettingItem> items;

        public arrQueryPrivilegeSettings(java.util.List<PrivilegeSettingItem> items) {
            this.items = new java.util.ArrayList<>(items);
        }

        public int getPrivilegeSettingItemCount() {
            return items.size();
        }

        public PrivilegeSettingItem getPrivilegeSettingItem(int index) {
            return items.get(index);
        }
    }
}
