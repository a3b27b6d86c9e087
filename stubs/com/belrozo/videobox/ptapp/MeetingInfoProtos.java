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
    }
}
