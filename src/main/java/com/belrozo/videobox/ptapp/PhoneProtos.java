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
    }
}
