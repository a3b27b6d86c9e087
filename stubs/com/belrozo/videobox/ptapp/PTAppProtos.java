// Stand-in for the native engine's app protocol messages (the telemetry scenario event).
package com.belrozo.videobox.ptapp;

import java.io.ByteArrayOutputStream;

public final class PTAppProtos {
    private PTAppProtos() {
    }

    /** The account's in-app subscription offer: the plans' display prices and free-trial days. */
    public static final class InAppBilling {
        private final String annualPrice;
        private final String monthlyPrice;
        private final int annualFreeTrialDays;
        private final int monthlyFreeTrialDays;

        private InAppBilling(Builder b) {
            annualPrice = b.annualPrice;
            monthlyPrice = b.monthlyPrice;
            annualFreeTrialDays = b.annualFreeTrialDays;
            monthlyFreeTrialDays = b.monthlyFreeTrialDays;
        }

        public String getAnnualPrice() {
            return annualPrice;
        }

        public String getMonthlyPrice() {
            return monthlyPrice;
        }

        public int getAnnualFreeTrialDays() {
            return annualFreeTrialDays;
        }

        public int getMonthlyFreeTrialDays() {
            return monthlyFreeTrialDays;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public String toString() {
            return "annualPrice: " + annualPrice + " monthlyPrice: " + monthlyPrice + " annualFreeTrialDays: "
                    + annualFreeTrialDays + " monthlyFreeTrialDays: " + monthlyFreeTrialDays;
        }

        public static final class Builder {
            private String annualPrice = "";
            private String monthlyPrice = "";
            private int annualFreeTrialDays;
            private int monthlyFreeTrialDays;

            public Builder setAnnualPrice(String value) {
                // A null price is stored as "" here and in setMonthlyPrice below, whereas a
                // generated protocol-buffer builder setter throws NullPointerException when given
                // null.
                annualPrice = value == null ? "" : value;
                return this;
            }

            public Builder setMonthlyPrice(String value) {
                monthlyPrice = value == null ? "" : value;
                return this;
            }

            public Builder setAnnualFreeTrialDays(int value) {
                annualFreeTrialDays = value;
                return this;
            }

            public Builder setMonthlyFreeTrialDays(int value) {
                monthlyFreeTrialDays = value;
                return this;
            }

            public InAppBilling build() {
                return new InAppBilling(this);
            }
        }
    }

    /** A push of the account service about the in-app subscription (its notification text). */
    public static final class InAppBillingPush {
        private final String message;

        public InAppBillingPush(String message) {
            this.message = message == null ? "" : message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * One step of a telemetry scenario. Only the fields that were set are encoded, in
     * protocol-buffer wire format (varints, field numbers in the order below).
     */
    public static final class MetricsScenaroEventProto {
        private static final String[] NAMES = {"scenario_name", "scenario_location", "service_name", "module_name",
                "log_category_type", "step_type", "step_name", "sub_step", "step_time_cost", "m_in_meeting"};
        private final long[] values;
        private final boolean[] present;

        private MetricsScenaroEventProto(long[] values, boolean[] present) {
            this.values = values.clone();
            this.present = present.clone();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < values.length; i++) {
                if (!present[i]) {
                    continue;
                }
                writeVarint(out, ((long) (i + 1) << 3));
                writeVarint(out, values[i]);
            }
            return out.toByteArray();
        }

        private static void writeVarint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                if (present[i]) {
                    text.append(NAMES[i]).append(": ").append(i == 9 ? String.valueOf(values[i] != 0) : String.valueOf(values[i])).append('\n');
                }
            }
            return text.toString();
        }

        public static final class Builder {
            private final long[] values = new long[10];
            private final boolean[] present = new boolean[10];

            private Builder() {
            }

            private Builder set(int index, long value) {
                values[index] = value;
                present[index] = true;
                return this;
            }

            public Builder setScenarioName(int value) {
                return set(0, value);
            }

            public Builder setScenarioLocation(int value) {
                return set(1, value);
            }

            public Builder setServiceName(int value) {
                return set(2, value);
            }

            public Builder setModuleName(int value) {
                return set(3, value);
            }

            public Builder setLogCategoryType(int value) {
                return set(4, value);
            }

            public Builder setStepType(int value) {
                return set(5, value);
            }

            public Builder setStepName(int value) {
                return set(6, value);
            }

            public Builder setSubStep(int value) {
                return set(7, value);
            }

            public Builder setStepTimeCost(long value) {
                return set(8, value);
            }

            public Builder setMInMeeting(boolean value) {
                return set(9, value ? 1 : 0);
            }

            public MetricsScenaroEventProto build() {
                return new MetricsScenaroEventProto(values, present);
            }
        }
    }

    /** A Room known to the client: kind, names, address and device/JID/resource ids. */
    public static final class PZRInfo {
        private final int type;
        private final String name;
        private final String email;
        private final String displayName;
        private final String deviceId;
        private final String jid;
        private final String resourceId;

        public PZRInfo(int type, String name, String email, String displayName, String deviceId, String jid,
                String resourceId) {
            this.type = type;
            this.name = name == null ? "" : name;
            this.email = email == null ? "" : email;
            this.displayName = displayName == null ? "" : displayName;
            this.deviceId = deviceId == null ? "" : deviceId;
            this.jid = jid == null ? "" : jid;
            this.resourceId = resourceId == null ? "" : resourceId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getJid() {
            return jid;
        }

        public String getResourceId() {
            return resourceId;
        }
    }

    /**
     * A user's out-of-office calendar status as the engine sends it: the protocol-buffer bytes,
     * checked to be well-formed wire format.
     */
    public static final class OOOCalendarStatus {
        private final byte[] data;

        private OOOCalendarStatus(byte[] data) {
            this.data = data;
        }

        /** Parses bs; throws IllegalArgumentException when it is not well-formed. */
        public static OOOCalendarStatus parseFrom(byte[] bs) {
            int i = 0;
            while (bs != null && i < bs.length) {
                long tag = 0;
                int shift = 0;
                while (true) {
                    if (i >= bs.length) throw new IllegalArgumentException("truncated tag");
                    byte b = bs[i++];
                    tag |= (long) (b & 0x7f) << shift;
                    shift += 7;
                    if ((b & 0x80) == 0) break;
                }
                int wire = (int) (tag & 7);
                if (wire == 0) {
                    while (i < bs.length && (bs[i] & 0x80) != 0) i++;
                    i++;
                } else if (wire == 1) {
                    i += 8;
                } else if (wire == 5) {
                    i += 4;
                } else if (wire == 2) {
                    long len = 0;
                    shift = 0;
                    while (true) {
                        if (i >= bs.length) throw new IllegalArgumentException("truncated length");
                        byte b = bs[i++];
                        len |= (long) (b & 0x7f) << shift;
                        shift += 7;
                        if ((b & 0x80) == 0) break;
                    }
                    i += (int) len;
                } else {
                    throw new IllegalArgumentException("bad wire type " + wire);
                }
                if (i > bs.length) throw new IllegalArgumentException("truncated field");
            }
            // A null array gives an empty message here, and malformed bytes raise
            // IllegalArgumentException, whereas a generated protocol-buffer parseFrom throws
            // NullPointerException for null and InvalidProtocolBufferException for malformed
            // input.
            return new OOOCalendarStatus(bs == null ? new byte[0] : bs.clone());
        }

        public byte[] toByteArray() {
            return data.clone();
        }
    }

    /** A chat file downloaded to this device: its local path. */
    public static final class DownloadedLocalFileInfo {
        private final String path;

        public DownloadedLocalFileInfo(String path) {
            this.path = path == null ? "" : path;
        }

        public String getPath() {
            return path;
        }
    }

    /** The chat files downloaded to this device. */
    public static final class DownloadedLocalFileInfoList {
        private final java.util.List<DownloadedLocalFileInfo> fileInfo;

        public DownloadedLocalFileInfoList(java.util.List<DownloadedLocalFileInfo> fileInfo) {
            this.fileInfo = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(fileInfo));
        }

        public java.util.List<DownloadedLocalFileInfo> getFileInfoList() {
            return fileInfo;
        }
    }

    /** The meeting a paired room is in, as the room reports it. */
    public static final class ZmCMeetingInfo {
        private final String meetingNumber;
        private final String originalMeetingNumber;
        private final String meetingPsw;

        public ZmCMeetingInfo(long meetingNumber, String meetingPsw) {
            this(String.valueOf(meetingNumber), "", meetingPsw);
        }

        /** The numbers are strings as the engine sends them; an empty one means none. */
        public ZmCMeetingInfo(String meetingNumber, String originalMeetingNumber, String meetingPsw) {
            this.meetingNumber = meetingNumber == null ? "" : meetingNumber;
            this.originalMeetingNumber = originalMeetingNumber == null ? "" : originalMeetingNumber;
            this.meetingPsw = meetingPsw == null ? "" : meetingPsw;
        }

        public String getMeetingNumber() {
            return meetingNumber;
        }

        /** The number the meeting had before it was moved (e.g. a personal room's), or empty. */
        public String getOriginalMeetingNumber() {
            return originalMeetingNumber;
        }

        public String getMeetingPsw() {
            return meetingPsw;
        }
    }

    /** A room found by room detection (sharing code or ultrasound). */
    public static final class DetectZoomRoomResponse {
        private final String roomName;
        private final String roomJid;
        private final String sharingCode;
        private final String domain;
        private final String roomExtensionNumber;
        private final String resourceId;
        private final boolean isPzr;
        private final boolean isSupportPairedWhiteboard;
        private final boolean isZrSupportConnectchannel;

        public DetectZoomRoomResponse(String roomName, String roomJid, String sharingCode, String domain,
                String roomExtensionNumber, String resourceId, boolean isPzr, boolean isSupportPairedWhiteboard,
                boolean isZrSupportConnectchannel) {
            this.roomName = roomName;
            this.roomJid = roomJid;
            this.sharingCode = sharingCode;
            this.domain = domain;
            this.roomExtensionNumber = roomExtensionNumber;
            this.resourceId = resourceId;
            this.isPzr = isPzr;
            this.isSupportPairedWhiteboard = isSupportPairedWhiteboard;
            this.isZrSupportConnectchannel = isZrSupportConnectchannel;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomJid() {
            return roomJid;
        }

        public String getSharingCode() {
            return sharingCode;
        }

        public String getDomain() {
            return domain;
        }

        public String getRoomExtensionNumber() {
            return roomExtensionNumber;
        }

        public String getResourceId() {
            return resourceId;
        }

        public boolean getIsPzr() {
            return isPzr;
        }

        public boolean getIsSupportPairedWhiteboard() {
            return isSupportPairedWhiteboard;
        }

        public boolean getIsZrSupportConnectchannel() {
            return isZrSupportConnectchannel;
        }

        /** In protocol-buffer wire format: the strings as fields 1-6, the flags as fields 7-9, in the order above. */
        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String[] texts = {roomName, roomJid, sharingCode, domain, roomExtensionNumber, resourceId};
            for (int i = 0; i < texts.length; i++) {
                byte[] utf8 = (texts[i] == null ? "" : texts[i]).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                out.write(((i + 1) << 3) | 2);
                MetricsScenaroEventProto.writeVarint(out, utf8.length);
                out.write(utf8, 0, utf8.length);
            }
            boolean[] flags = {isPzr, isSupportPairedWhiteboard, isZrSupportConnectchannel};
            for (int i = 0; i < flags.length; i++) {
                out.write((i + 7) << 3);
                out.write(flags[i] ? 1 : 0);
            }
            return out.toByteArray();
        }
    }

    /** A performance metrics event: the platform event number it reports. */
    public static final class PerfMetricsEvents {
        private PerfMetricsEvents() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * The platform event number is ignored in this stub, and build() returns a message
             * that holds nothing, whereas a generated protocol-buffer builder keeps the value it
             * is given.
             */
            public Builder setPlatformEvent(int platformEvent) {
                return this;
            }

            public PerfMetricsEvents build() {
                return new PerfMetricsEvents();
            }
        }
    }
}
