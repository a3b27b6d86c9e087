/*
 * Plain Java message classes for instant-messaging data; each is immutable except
 * ScheduleMeetingInfo, whose Builder fills one instance in place. Three of them have a byte form.
 * StarredGuidList writes and reads protobuf-style wire bytes by hand: varint tags and
 * length-delimited fields. ZJoinChannelForZPNSNotificationCallBack and ContactInvitation use
 * DataOutputStream and DataInputStream, and read fields back in the order they were written.
 * Several constructors turn null strings and lists into empty ones, so those getters do not return
 * null and toByteArray can write every field.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Instant-messaging messages exchanged with the messaging engine. */
public final class IMProtos {
    /**
     * Only a holder for the nested classes; nothing creates an instance.
     */
    private IMProtos() {
    }

    /** A sticker (custom emoji) by the file it is stored in. */
    public static final class StickerInfo {
        private final String fileId;

        public StickerInfo(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }
    }

    /** Stickers, in the engine's order. */
    public static final class StickerInfoList {
        private final List<StickerInfo> stickers;

        /**
         * Copies the given list before wrapping it, so later changes to the caller's list do not
         * show here; a null list gives an empty one.
         */
        public StickerInfoList(List<StickerInfo> stickers) {
            this.stickers = stickers == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(stickers));
        }

        public List<StickerInfo> getStickersList() {
            return stickers;
        }
    }

    /** Told with a pin change: the session whose pinned message changed. */
    public static final class PinMessageCallBackInfo {
        private final String sessionID;

        public PinMessageCallBackInfo(String sessionID) {
            this.sessionID = sessionID;
        }

        public String getSessionID() {
            return sessionID;
        }
    }

    /** The guids of starred messages, by session id. */
    public static final class StarredGuidInfo {
        private final String key;
        private final List<String> values;

        /**
         * Copies values, so the caller may change its list afterwards without changing this entry;
         * a null values list throws NullPointerException from the copy.
         */
        StarredGuidInfo(String key, List<String> values) {
            this.key = key;
            this.values = Collections.unmodifiableList(new ArrayList<>(values));
        }

        public String getKey() {
            return key;
        }

        public List<String> getValueList() {
            return values;
        }
    }

    /**
     * Starred message guids by session, as the engine sends them: field 1 repeats one entry per
     * session, each with the session id in field 1 and the guids in field 2.
     */
    public static final class StarredGuidList {
        private final List<StarredGuidInfo> infos;

        /**
         * Wraps without copying, because both callers pass a list nobody else holds: build passes
         * a fresh copy and parseFrom passes its own local list.
         */
        private StarredGuidList(List<StarredGuidInfo> infos) {
            this.infos = Collections.unmodifiableList(infos);
        }

        public List<StarredGuidInfo> getStarredGuidInfoList() {
            return infos;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Entries keep the order of the add calls; adding the same session id twice keeps both
             * entries.
             */
            private final List<StarredGuidInfo> infos = new ArrayList<>();

            public Builder add(String sessionId, List<String> guids) {
                infos.add(new StarredGuidInfo(sessionId, guids));
                return this;
            }

            public StarredGuidList build() {
                // Copies the list, so add calls made after build do not change a list that was
                // already built.
                return new StarredGuidList(new ArrayList<>(infos));
            }
        }

        /**
         * Each entry becomes one field 1 of the outer message and holds the session id as field 1
         * and each guid as field 2. For session "s" with the single guid "g", the entry is 0A 01
         * 73 12 01 67 and the output is 0A 06 followed by those six bytes. An empty list gives an
         * empty array.
         */
        public byte[] toByteArray() {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (StarredGuidInfo info : infos) {
                // Each entry is built in its own buffer first, because its length prefix has to be
                // written before its bytes.
                java.io.ByteArrayOutputStream entry = new java.io.ByteArrayOutputStream();
                writeField(entry, 1, info.key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                for (String guid : info.values) {
                    writeField(entry, 2, guid.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                writeField(out, 1, entry.toByteArray());
            }
            return out.toByteArray();
        }

        /** Parses the engine's bytes; throws IllegalArgumentException when they are not well-formed. */
        public static StarredGuidList parseFrom(byte[] data) {
            List<StarredGuidInfo> infos = new ArrayList<>();
            // Null or empty data gives an empty list, since readFields then finds no fields.
            for (byte[] entry : readFields(data, 1)) {
                // A missing session id becomes an empty string; if field 1 repeats inside an
                // entry, the first value is used.
                List<byte[]> keys = readFields(entry, 1);
                List<String> guids = new ArrayList<>();
                for (byte[] guid : readFields(entry, 2)) {
                    guids.add(new String(guid, java.nio.charset.StandardCharsets.UTF_8));
                }
                infos.add(new StarredGuidInfo(keys.isEmpty() ? "" : new String(keys.get(0), java.nio.charset.StandardCharsets.UTF_8), guids));
            }
            return new StarredGuidList(infos);
        }

        private static void writeField(java.io.ByteArrayOutputStream out, int field, byte[] value) {
            // The tag is the field number shifted left three bits, with wire type 2
            // (length-delimited) in the low bits: field 1 gives 0x0A and field 2 gives 0x12.
            writeVarint(out, (field << 3) | 2);
            writeVarint(out, value.length);
            out.write(value, 0, value.length);
        }

        /**
         * Base-128, least significant group first: seven bits per byte, with the high bit set on
         * every byte but the last, so 300 is written as AC 02. The unsigned shift lets a negative
         * int end after five bytes.
         */
        private static void writeVarint(java.io.ByteArrayOutputStream out, int value) {
            while ((value & ~0x7f) != 0) {
                out.write((value & 0x7f) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        }

        /** The length-delimited values of that field number. */
        private static List<byte[]> readFields(byte[] data, int wanted) {
            List<byte[]> values = new ArrayList<>();
            int i = 0;
            while (data != null && i < data.length) {
                int[] tag = readVarint(data, i);
                int[] len = readVarint(data, tag[1]);
                // Comparing the length with data.length - len[1], instead of adding len[1] +
                // len[0], keeps the check free of int overflow when the decoded length is huge.
                if ((tag[0] & 7) != 2 || len[0] < 0 || len[0] > data.length - len[1]) {
                    throw new IllegalArgumentException("malformed starred guid list");
                }
                if (tag[0] >>> 3 == wanted) {
                    values.add(java.util.Arrays.copyOfRange(data, len[1], len[1] + len[0]));
                }
                // Moves past the value; the check above keeps i within data, so the loop ends
                // exactly at its end.
                i = len[1] + len[0];
            }
            return values;
        }

        /**
         * Returns {decoded value, index just past the varint}. At most five bytes are read (shifts
         * 0 to 28); a fifth byte with the continue bit set, or running out of data, throws. Bits
         * beyond 32 are lost, so a five-byte value can come out negative, which readFields rejects
         * when it is a length.
         */
        private static int[] readVarint(byte[] data, int i) {
            int value = 0;
            for (int shift = 0; ; shift += 7) {
                if (i >= data.length || shift > 28) {
                    throw new IllegalArgumentException("truncated varint");
                }
                byte b = data[i++];
                value |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return new int[] {value, i};
                }
            }
        }
    }
    /** A user named by a channel notification: JID, name shown, and whether it is an audit (compliance) account. */
    public static final class ZPNSUserInfo {
        private final String jid;
        private final String displayName;
        private final boolean isAudit;

        public ZPNSUserInfo(String jid, String displayName, boolean isAudit) {
            // Nulls become empty strings, so writeUTF in toByteArray always gets a string.
            this.jid = jid == null ? "" : jid;
            this.displayName = displayName == null ? "" : displayName;
            this.isAudit = isAudit;
        }

        public String getJid() {
            return jid;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean getIsAudit() {
            return isAudit;
        }
    }

    /**
     * A push (ZPNS) notice that users joined or were added to a channel: who acted, the channel, the
     * message it refers to, the member total, local and server times, whether it arrived while offline,
     * and the users it names. Bytes: the fields in that order (strings as UTF, users as count + entries).
     */
    public static final class ZJoinChannelForZPNSNotificationCallBack {
        private final ZPNSUserInfo actionOwner;
        private final String channelId;
        private final String msgId;
        private final long total;
        private final long localTime;
        private final long serverTime;
        private final boolean isOfflineMessage;
        private final List<ZPNSUserInfo> userList;

        /**
         * A null owner becomes a user with empty strings and isAudit false, null ids become empty
         * strings, and the user list is copied into an unmodifiable list.
         */
        public ZJoinChannelForZPNSNotificationCallBack(ZPNSUserInfo actionOwner, String channelId, String msgId, long total,
                long localTime, long serverTime, boolean isOfflineMessage, List<ZPNSUserInfo> userList) {
            this.actionOwner = actionOwner == null ? new ZPNSUserInfo(null, null, false) : actionOwner;
            this.channelId = channelId == null ? "" : channelId;
            this.msgId = msgId == null ? "" : msgId;
            this.total = total;
            this.localTime = localTime;
            this.serverTime = serverTime;
            this.isOfflineMessage = isOfflineMessage;
            this.userList = userList == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(userList));
        }

        public ZPNSUserInfo getActionOwner() {
            return actionOwner;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getMsgId() {
            return msgId;
        }

        public long getTotal() {
            return total;
        }

        public long getLocalTime() {
            return localTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public boolean getIsOfflineMessage() {
            return isOfflineMessage;
        }

        public List<ZPNSUserInfo> getUserListList() {
            return userList;
        }

        /**
         * Strings are written by writeUTF as a two-byte length plus modified UTF-8, the longs as
         * eight big-endian bytes, booleans as one byte and the user count as four bytes. A string
         * whose encoding exceeds 65535 bytes makes writeUTF throw, which surfaces here as
         * IllegalStateException.
         */
        public byte[] toByteArray() {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
                writeUser(out, actionOwner);
                out.writeUTF(channelId);
                out.writeUTF(msgId);
                out.writeLong(total);
                out.writeLong(localTime);
                out.writeLong(serverTime);
                out.writeBoolean(isOfflineMessage);
                out.writeInt(userList.size());
                for (ZPNSUserInfo user : userList) {
                    writeUser(out, user);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        /** Reads the bytes written by toByteArray; throws IllegalArgumentException when they are cut short or null. */
        public static ZJoinChannelForZPNSNotificationCallBack parseFrom(byte[] data) {
            if (data == null) {
                throw new IllegalArgumentException("no notification data");
            }
            // Running out of bytes raises EOFException, an IOException, so short data ends as
            // IllegalArgumentException; bytes left after the last user are ignored.
            try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(data))) {
                ZPNSUserInfo owner = readUser(in);
                String channelId = in.readUTF();
                String msgId = in.readUTF();
                long total = in.readLong();
                long localTime = in.readLong();
                long serverTime = in.readLong();
                boolean offline = in.readBoolean();
                int count = in.readInt();
                // Each user takes at least five bytes (two two-byte lengths and a boolean), so a
                // negative count, or one above the byte count, is rejected before any user is
                // read.
                if (count < 0 || count > data.length) {
                    throw new IllegalArgumentException("bad user count");
                }
                List<ZPNSUserInfo> users = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    users.add(readUser(in));
                }
                return new ZJoinChannelForZPNSNotificationCallBack(owner, channelId, msgId, total, localTime, serverTime, offline, users);
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("malformed channel notification", e);
            }
        }

        private static void writeUser(java.io.DataOutputStream out, ZPNSUserInfo user) throws java.io.IOException {
            out.writeUTF(user.jid);
            out.writeUTF(user.displayName);
            out.writeBoolean(user.isAudit);
        }

        private static ZPNSUserInfo readUser(java.io.DataInputStream in) throws java.io.IOException {
            // Java evaluates arguments left to right, so this reads the jid, then the name, then
            // the flag, matching the order in writeUser.
            return new ZPNSUserInfo(in.readUTF(), in.readUTF(), in.readBoolean());
        }
    }
    /**
     * A contact request between this user and a peer (by email and JID), and whether this user has read it.
     * Bytes: peer email and JID as UTF, then the read flag.
     */
    public static final class ContactInvitation {
        private final String peerEmail;
        private final String peerJid;
        private final boolean isRead;

        public ContactInvitation(String peerEmail, String peerJid, boolean isRead) {
            this.peerEmail = peerEmail == null ? "" : peerEmail;
            this.peerJid = peerJid == null ? "" : peerJid;
            this.isRead = isRead;
        }

        public String getPeerEmail() {
            return peerEmail;
        }

        public String getPeerJid() {
            return peerJid;
        }

        public boolean getIsRead() {
            return isRead;
        }

        public byte[] toByteArray() {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
                out.writeUTF(peerEmail);
                out.writeUTF(peerJid);
                out.writeBoolean(isRead);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        /**
         * Unlike the other parsers, this one throws the checked InvalidProtocolBufferException,
         * for null data and for short data alike; trailing bytes are ignored.
         */
        public static ContactInvitation parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            if (data == null) {
                throw new us.google.protobuf.InvalidProtocolBufferException("no contact invitation");
            }
            try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(data))) {
                return new ContactInvitation(in.readUTF(), in.readUTF(), in.readBoolean());
            } catch (java.io.IOException e) {
                throw new us.google.protobuf.InvalidProtocolBufferException("malformed contact invitation", e);
            }
        }
    }

    /** A scheduled or past meeting posted as a card in a chat. */
    public static final class ScheduleMeetingInfo {
        /**
         * Unset fields read as empty strings and zero, except recurringType, which reads -1.
         */
        private String id = "";
        private String topic = "";
        private String hostId = "";
        private long meetingType;
        private long status;
        private long startTime;
        private long endTime;
        private long recurringType = -1L;
        private long startedTime;
        private long realDuration;
        private int attendeeCount;
        private List<String> attendeeList = Collections.emptyList();

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getId() { return id; }
        public String getTopic() { return topic; }
        public String getHostId() { return hostId; }
        public long getMeetingType() { return meetingType; }
        public long getStatus() { return status; }
        public long getStartTime() { return startTime; }
        public long getEndTime() { return endTime; }
        public long getRecurringType() { return recurringType; }
        public long getStartedTime() { return startedTime; }
        public long getRealDuration() { return realDuration; }
        public int getAttendeeCount() { return attendeeCount; }
        public List<String> getAttendeeListList() { return attendeeList; }

        /**
         * The Builder fills one ScheduleMeetingInfo in place and build returns that same object,
         * so setter calls after build change it, and two build calls return the same instance.
         */
        public static final class Builder {
            private final ScheduleMeetingInfo info = new ScheduleMeetingInfo();

            public Builder setId(String v) { info.id = v; return this; }
            public Builder setTopic(String v) { info.topic = v; return this; }
            public Builder setHostId(String v) { info.hostId = v; return this; }
            public Builder setMeetingType(long v) { info.meetingType = v; return this; }
            public Builder setStatus(long v) { info.status = v; return this; }
            public Builder setStartTime(long v) { info.startTime = v; return this; }
            public Builder setEndTime(long v) { info.endTime = v; return this; }
            public Builder setStartedTime(long v) { info.startedTime = v; return this; }
            public Builder setRealDuration(long v) { info.realDuration = v; return this; }
            /**
             * Appends to what earlier calls added and keeps attendeeCount equal to the list
             * length: adding [a, b] and then [c] gives three attendees and a count of 3. Each call
             * replaces the list with a new unmodifiable one.
             */
            public Builder addAllAttendeeList(List<String> v) {
                List<String> all = new ArrayList<>(info.attendeeList);
                all.addAll(v);
                info.attendeeList = Collections.unmodifiableList(all);
                info.attendeeCount = all.size();
                return this;
            }

            public ScheduleMeetingInfo build() { return info; }
        }
    }
}
