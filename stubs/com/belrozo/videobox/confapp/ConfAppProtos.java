// Stand-in for the native meeting engine's conference protocol messages (audio and video status of a user).
package com.belrozo.videobox.confapp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Value classes for conference messages. Those with parseFrom and toByteArray round-trip through
 * the private Reader and Writer. These lay out each field in constructor order, untagged, through
 * Java's DataOutputStream and DataInputStream: four-byte ints, eight-byte longs, one-byte booleans
 * and length-prefixed modified UTF-8 strings. Generated protobuf classes instead use the tagged
 * wire format, skip unknown fields and default absent ones. In this stub, parseFrom only accepts
 * exactly what the matching toByteArray wrote. A short array or left-over bytes raise
 * InvalidProtocolBufferException. Several classes here have no byte form at all.
 */
public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    /**
     * Audio state of one user: audio type 0 VoIP, 1 telephone, 2 none; and the mute flag.
     */
    public static final class CmmAudioStatus {
        private final long audiotype;
        private final boolean isMuted;

        /**
         * In this stub messages are built with public constructors; generated protobuf messages
         * have private constructors and are made through newBuilder or parseFrom.
         */
        public CmmAudioStatus(long audiotype, boolean isMuted) {
            this.audiotype = audiotype;
            this.isMuted = isMuted;
        }

        public long getAudiotype() {
            return audiotype;
        }

        public boolean getIsMuted() {
            return isMuted;
        }

        public static CmmAudioStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            // Java evaluates arguments left to right, so the long is read before the boolean,
            // matching the order toByteArray writes them; an encoded status is always 9 bytes.
            CmmAudioStatus msg = new CmmAudioStatus(in.readLong(), in.readBoolean());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeLong(audiotype);
            out.writeBoolean(isMuted);
            return out.bytes();
        }
    }

    /**
     * Video state of one user: sending flag and received quality (0 bad, 1 normal, 2 good).
     */
    public static final class CmmVideoStatus {
        private final boolean isSending;
        private final int videoQuality;

        public CmmVideoStatus(boolean isSending, int videoQuality) {
            this.isSending = isSending;
            this.videoQuality = videoQuality;
        }

        public boolean getIsSending() {
            return isSending;
        }

        public int getVideoQuality() {
            return videoQuality;
        }

        public static CmmVideoStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            CmmVideoStatus msg = new CmmVideoStatus(in.readBoolean(), in.readInt());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeBoolean(isSending);
            out.writeInt(videoQuality);
            return out.bytes();
        }
    }

    /** The screens of a share source that shows several monitors. */
    public static final class TScreensParam {
        private final int screenCount;

        public TScreensParam(int screenCount) {
            this.screenCount = screenCount;
        }

        public int getScreenCount() {
            return screenCount;
        }
    }

    /** One share source of a conference instance: category 1 is an app/screen (AS) share, 3 a shared document. */
    public static final class ShareSourceBriefInfo {
        private final int category;
        private final long shareSourceId;

        public ShareSourceBriefInfo(int category, long shareSourceId) {
            this.category = category;
            this.shareSourceId = shareSourceId;
        }

        public int getCategory() {
            return category;
        }

        public long getShareSourceId() {
            return shareSourceId;
        }

        /** The user who shares the source: the engine keys each source by its sharer's node id. */
        public long getPresenterId() {
            return shareSourceId;
        }
    }

    /** The share sources of a conference instance. */
    public static final class ShareSourceBriefInfoList {
        private final List<ShareSourceBriefInfo> infos;

        public ShareSourceBriefInfoList(List<ShareSourceBriefInfo> infos) {
            this.infos = Collections.unmodifiableList(new ArrayList<>(infos));
        }

        public List<ShareSourceBriefInfo> getInfosList() {
            return infos;
        }
    }

    /** How a presenter's share is laid out with the presenter's video. */
    public static final class PresentLayoutProto {
        private final int layoutType;

        public PresentLayoutProto(int layoutType) {
            this.layoutType = layoutType;
        }

        public int getLayoutType() {
            return layoutType;
        }
    }

    /** Share state of one user: whether the user's share is being received. */
    public static final class CmmShareStatus {
        private final boolean isReceiving;

        public CmmShareStatus(boolean isReceiving) {
            this.isReceiving = isReceiving;
        }

        public boolean getIsReceiving() {
            return isReceiving;
        }

        public static CmmShareStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            CmmShareStatus msg = new CmmShareStatus(in.readBoolean());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeBoolean(isReceiving);
            return out.bytes();
        }
    }

    /** One closed-caption message as the engine hands it over; callers pass it on as a whole. */
    public static final class CCMessage {
        private final String id;
        private final long speakerId;
        private final long time;
        private final String content;
        private final long language;
        private final long audioLanguage;
        private final int errCode;

        /** [time] is in seconds; [language] 400 means "as spoken", then [audioLanguage] applies. */
        public CCMessage(String id, long speakerId, long time, String content, long language, long audioLanguage, int errCode) {
            this.id = id;
            this.speakerId = speakerId;
            this.time = time;
            this.content = content;
            this.language = language;
            this.audioLanguage = audioLanguage;
            this.errCode = errCode;
        }

        public String getId() {
            return id;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public long getLanguage() {
            return language;
        }

        public long getAudioLanguage() {
            return audioLanguage;
        }

        public int getErrCode() {
            return errCode;
        }

        public static CCMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            CCMessage msg = new CCMessage(in.readString(), in.readLong(), in.readLong(), in.readString(),
                    in.readLong(), in.readLong(), in.readInt());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeString(id);
            out.writeLong(speakerId);
            out.writeLong(time);
            out.writeString(content);
            out.writeLong(language);
            out.writeLong(audioLanguage);
            out.writeInt(errCode);
            return out.bytes();
        }
    }

    /** A conference instance: its type and room id. */
    public static final class ZmConfInstInfoProto {
        private final int confInstType;
        private final int roomID;

        private ZmConfInstInfoProto(int confInstType, int roomID) {
            this.confInstType = confInstType;
            this.roomID = roomID;
        }

        public int getConfInstType() {
            return confInstType;
        }

        public int getRoomID() {
            return roomID;
        }

        /**
         * Unlike a generated message, this class has no parseFrom in this stub; its bytes are read
         * back only inside ZmUserInfoProto.parseFrom, which inlines its two ints.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeInt(confInstType);
            out.writeInt(roomID);
            return out.bytes();
        }

        public static final class Builder {
            private int confInstType;
            private int roomID;

            public Builder setConfInstType(int confInstType) {
                this.confInstType = confInstType;
                return this;
            }

            public Builder setRoomID(int roomID) {
                this.roomID = roomID;
                return this;
            }

            public ZmConfInstInfoProto build() {
                return new ZmConfInstInfoProto(confInstType, roomID);
            }
        }
    }

    /** One user of a conference instance: the instance, the user id and the engine's user handle. */
    public static final class ZmUserInfoProto {
        private final ZmConfInstInfoProto confInstInfo;
        private final long userID;
        private final long nativeHandle;

        private ZmUserInfoProto(ZmConfInstInfoProto confInstInfo, long userID, long nativeHandle) {
            this.confInstInfo = confInstInfo;
            this.userID = userID;
            this.nativeHandle = nativeHandle;
        }

        public ZmConfInstInfoProto getConfInstInfo() {
            return confInstInfo;
        }

        public long getUserID() {
            return userID;
        }

        public long getNativeHandle() {
            return nativeHandle;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static ZmUserInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            // The instance is not length-delimited as a nested protobuf message would be: type and
            // room id come first as two ints, then user id and handle, so every encoding is
            // 4+4+8+8 = 24 bytes.
            ZmConfInstInfoProto inst = ZmConfInstInfoProto.newBuilder().setConfInstType(in.readInt()).setRoomID(in.readInt()).build();
            ZmUserInfoProto msg = new ZmUserInfoProto(inst, in.readLong(), in.readLong());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeInt(confInstInfo.getConfInstType());
            out.writeInt(confInstInfo.getRoomID());
            out.writeLong(userID);
            out.writeLong(nativeHandle);
            return out.bytes();
        }

        public static final class Builder {
            private ZmConfInstInfoProto confInstInfo = ZmConfInstInfoProto.newBuilder().build();
            private long userID;
            private long nativeHandle;

            public Builder setConfInstInfo(ZmConfInstInfoProto.Builder confInstInfo) {
                this.confInstInfo = confInstInfo.build();
                return this;
            }

            public Builder setUserID(long userID) {
                this.userID = userID;
                return this;
            }

            public Builder setNativeHandle(long nativeHandle) {
                this.nativeHandle = nativeHandle;
                return this;
            }

            public ZmUserInfoProto build() {
                return new ZmUserInfoProto(confInstInfo, userID, nativeHandle);
            }
        }
    }

    /** The disclaimer shown for archiving: its title and text. */
    public static final class UuiDisclaimerInfo {
        private final String title;
        private final String description;

        public UuiDisclaimerInfo(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public static UuiDisclaimerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            UuiDisclaimerInfo msg = new UuiDisclaimerInfo(in.readString(), in.readString());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeString(title);
            out.writeString(description);
            return out.bytes();
        }
    }

    /** When a user of a raise-hand group raised the hand. */
    public static final class RaiseHandTimeStampInfoProto {
        private final long userId;
        private final long timeStamp;

        public RaiseHandTimeStampInfoProto(long userId, long timeStamp) {
            this.userId = userId;
            this.timeStamp = timeStamp;
        }

        public long getUserId() {
            return userId;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public static RaiseHandTimeStampInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            RaiseHandTimeStampInfoProto msg = new RaiseHandTimeStampInfoProto(in.readLong(), in.readLong());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeLong(userId);
            out.writeLong(timeStamp);
            return out.bytes();
        }
    }

    /** The identity-provider identity a user signed in with. */
    public static final class CmmIdpIdentity {
        private final String identity;

        public CmmIdpIdentity(String identity) {
            this.identity = identity;
        }

        public String getIdentity() {
            return identity;
        }

        public static CmmIdpIdentity parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            CmmIdpIdentity msg = new CmmIdpIdentity(in.readString());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeString(identity);
            return out.bytes();
        }
    }

    /** A user's local live stream: whether it is streaming and to which url. */
    public static final class CmmLocalLiveStreamInfo {
        private final boolean isStreaming;
        private final String url;

        public CmmLocalLiveStreamInfo(boolean isStreaming, String url) {
            this.isStreaming = isStreaming;
            this.url = url;
        }

        public boolean getIsStreaming() {
            return isStreaming;
        }

        public String getUrl() {
            return url;
        }

        public static CmmLocalLiveStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            CmmLocalLiveStreamInfo msg = new CmmLocalLiveStreamInfo(in.readBoolean(), in.readString());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeBoolean(isStreaming);
            out.writeString(url);
            return out.bytes();
        }
    }

    /** The media devices (cameras) of a session, by device id. */
    public static final class ZmMediaDeviceListProto {
        private final List<String> deviceIds;

        public ZmMediaDeviceListProto(List<String> deviceIds) {
            this.deviceIds = Collections.unmodifiableList(new ArrayList<>(deviceIds));
        }

        public List<String> getDeviceIdsList() {
            return deviceIds;
        }

        public static ZmMediaDeviceListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            // A count prefix precedes the ids, where protobuf repeats the field without one.
            // Example: ids "a" and "b" give 4 bytes of count 2, then 2-byte length plus 1 byte for
            // each id, 10 bytes in all.
            int count = in.readInt();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ids.add(in.readString());
            }
            in.end();
            return new ZmMediaDeviceListProto(ids);
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeInt(deviceIds.size());
            for (String id : deviceIds) {
                out.writeString(id);
            }
            return out.bytes();
        }
    }

    /** The privacy text of a disclaimer (e.g. the meeting fraud warning): its title and link. */
    public static final class DisclaimerPrivacy {
        private final String title;
        private final String url;

        public DisclaimerPrivacy(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public static DisclaimerPrivacy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Reader in = new Reader(data);
            DisclaimerPrivacy msg = new DisclaimerPrivacy(in.readString(), in.readString());
            in.end();
            return msg;
        }

        public byte[] toByteArray() {
            Writer out = new Writer();
            out.writeString(title);
            out.writeString(url);
            return out.bytes();
        }
    }

    /** Reads the fields of one message in order; short or left-over bytes are a parse error. */
    private static final class Reader {
        private final DataInputStream in;

        Reader(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("no data");
            }
            in = new DataInputStream(new ByteArrayInputStream(data));
        }

        int readInt() throws InvalidProtocolBufferException {
            try {
                return in.readInt();
            } catch (IOException e) {
                throw new InvalidProtocolBufferException("truncated message", e);
            }
        }

        long readLong() throws InvalidProtocolBufferException {
            try {
                return in.readLong();
            } catch (IOException e) {
                throw new InvalidProtocolBufferException("truncated message", e);
            }
        }

        boolean readBoolean() throws InvalidProtocolBufferException {
            try {
                return in.readBoolean();
            } catch (IOException e) {
                throw new InvalidProtocolBufferException("truncated message", e);
            }
        }

        String readString() throws InvalidProtocolBufferException {
            try {
                return in.readUTF();
            } catch (IOException e) {
                throw new InvalidProtocolBufferException("truncated message", e);
            }
        }

        /**
         * Protobuf would read trailing bytes as further, possibly unknown, fields; this stub
         * rejects them, so appending data to a valid array makes parsing fail.
         */
        void end() throws InvalidProtocolBufferException {
            try {
                if (in.available() != 0) {
                    throw new InvalidProtocolBufferException("bytes left after the message");
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException("unreadable message", e);
            }
        }
    }

    /** Writes the fields of one message in order. */
    private static final class Writer {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(bytes);

        void writeInt(int v) {
            try {
                out.writeInt(v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        void writeLong(long v) {
            try {
                out.writeLong(v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        void writeBoolean(boolean v) {
            try {
                out.writeBoolean(v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        void writeString(String v) {
            try {
                // Null becomes "", so a null string field parses back as "". writeUTF also throws
                // for strings over 65535 encoded bytes, which surfaces here as
                // IllegalStateException. Protobuf strings have no such length limit.
                out.writeUTF(v == null ? "" : v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }

    /** A subgroup chat of the meeting: id, name, its creator's join index, type and, for a direct message, the contact. */
    public static final class CmmSubChatGroupInfo {
        private final String groupId;
        private final String groupName;
        private final int createrJoinIndex;
        private final int groupType;
        private final String buddyJid;

        public CmmSubChatGroupInfo(String groupId, String groupName, int createrJoinIndex, int groupType, String buddyJid) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.createrJoinIndex = createrJoinIndex;
            this.groupType = groupType;
            this.buddyJid = buddyJid == null ? "" : buddyJid;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getCreaterJoinIndex() {
            return createrJoinIndex;
        }

        public int getGroupType() {
            return groupType;
        }

        public String getBuddyJid() {
            return buddyJid;
        }
    }

    /** Subgroup chats, in the engine's order. */
    public static final class SubChatGroupList {
        private final List<CmmSubChatGroupInfo> groups;

        public SubChatGroupList(List<CmmSubChatGroupInfo> groups) {
            this.groups = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(groups));
        }

        public List<CmmSubChatGroupInfo> getGroupsList() {
            return groups;
        }
    }
}
