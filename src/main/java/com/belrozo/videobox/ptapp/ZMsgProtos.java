/*
 * Holds the immutable chat message types passed to and from the messaging engine. Builders or
 * constructors fill the fields. Where a toByteArray is shown, it writes the fields through
 * PhoneProtos.Wire under the type's name. Where a parseFrom is shown, it reads fields back in the
 * order that method asks for them, and nested messages travel as their own byte arrays inside the
 * outer one.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;

/** Team-chat messages exchanged with the messaging engine, in the wire form of {@link PhoneProtos}. */
public final class ZMsgProtos {
    /**
     * Only a holder for the nested types; no instance is made.
     */
    private ZMsgProtos() {
    }

    /** Names one message: its id, the session it is in and when it was sent. */
    public static final class MessageBriefInfo {
        private final String msgId;
        private final String sessionId;
        private final long timestamp;

        /**
         * Takes the builder's values as they are at build time, so later builder calls don't
         * change this object.
         */
        private MessageBriefInfo(Builder builder) {
            this.msgId = builder.msgId;
            this.sessionId = builder.sessionId;
            this.timestamp = builder.timestamp;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getMsgId() {
            return msgId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Fields go out in the order msgId, sessionId, timestamp.
         */
        public byte[] toByteArray() {
            return PhoneProtos.Wire.write("MessageBriefInfo", msgId, sessionId, timestamp);
        }

        public static final class Builder {
            /**
             * Unset ids stay empty strings rather than null, and an unset timestamp stays 0; a
             * setter given null does store null.
             */
            private String msgId = "";
            private String sessionId = "";
            private long timestamp;

            public Builder setMsgId(String msgId) {
                this.msgId = msgId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            /**
             * Each call makes a new object, so one builder can produce several messages, each with
             * the values set so far.
             */
            public MessageBriefInfo build() {
                return new MessageBriefInfo(this);
            }
        }
    }

    /** Asks for the original of an annotated message: the note message and the original it names. */
    public static final class FetchOriginalMsgParam {
        private final MessageBriefInfo noteMsgInfo;
        private final MessageBriefInfo orgMsgInfo;

        private FetchOriginalMsgParam(Builder builder) {
            this.noteMsgInfo = builder.noteMsgInfo;
            this.orgMsgInfo = builder.orgMsgInfo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** The note message, then the original (empty bytes for one not set). */
        public byte[] toByteArray() {
            // Each nested message is serialized first and embedded as one byte field, so the
            // output always has exactly two fields, even when both parts are missing.
            return PhoneProtos.Wire.write("FetchOriginalMsgParam",
                    noteMsgInfo == null ? new byte[0] : noteMsgInfo.toByteArray(),
                    orgMsgInfo == null ? new byte[0] : orgMsgInfo.toByteArray());
        }

        public static final class Builder {
            /**
             * Both parts default to null; build keeps the null and toByteArray turns it into empty
             * bytes.
             */
            private MessageBriefInfo noteMsgInfo;
            private MessageBriefInfo orgMsgInfo;

            public Builder setNoteMsgInfo(MessageBriefInfo noteMsgInfo) {
                this.noteMsgInfo = noteMsgInfo;
                return this;
            }

            public Builder setOrgMsgInfo(MessageBriefInfo orgMsgInfo) {
                this.orgMsgInfo = orgMsgInfo;
                return this;
            }

            public FetchOriginalMsgParam build() {
                return new FetchOriginalMsgParam(this);
            }
        }
    }

    /** A custom emoji of the account: the file it is stored in. */
    public static final class ZCustomEmojiInfo {
        private final String fileId;

        public ZCustomEmojiInfo(String fileId) {
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }

        public byte[] toByteArray() {
            return PhoneProtos.Wire.write("ZCustomEmojiInfo", fileId);
        }

        /**
         * Reads the single string field that toByteArray writes; the declared
         * InvalidProtocolBufferException covers bytes the reader rejects.
         */
        public static ZCustomEmojiInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PhoneProtos.Wire.Reader r = PhoneProtos.Wire.read("ZCustomEmojiInfo", data);
            return new ZCustomEmojiInfo(r.string());
        }
    }

    /** Custom emojis, in the engine's order. */
    public static final class ZCustomEmojiInfoList {
        private final List<ZCustomEmojiInfo> emojis;

        public ZCustomEmojiInfoList(List<ZCustomEmojiInfo> emojis) {
            // Keeps a read-only copy, so later changes to the caller's list don't show here and
            // the returned list can't be modified; null becomes an empty list.
            this.emojis = emojis == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(emojis));
        }

        public List<ZCustomEmojiInfo> getEmojisList() {
            return emojis;
        }

        public byte[] toByteArray() {
            // The count goes first, then each emoji's own bytes as a separate field; for example,
            // two emojis give three fields: 2, the first emoji's bytes, then the second's.
            Object[] f = new Object[1 + emojis.size()];
            f[0] = emojis.size();
            for (int i = 0; i < emojis.size(); i++) {
                f[i + 1] = emojis.get(i).toByteArray();
            }
            return PhoneProtos.Wire.write("ZCustomEmojiInfoList", f);
        }

        public static ZCustomEmojiInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PhoneProtos.Wire.Reader r = PhoneProtos.Wire.read("ZCustomEmojiInfoList", data);
            List<ZCustomEmojiInfo> emojis = new ArrayList<>();
            // Mirrors toByteArray by reading the count and then that many byte fields, each parsed
            // as one emoji; a count of 0 or below gives an empty list.
            for (int n = r.int32(); n > 0; n--) {
                emojis.add(ZCustomEmojiInfo.parseFrom(r.bytes()));
            }
            return new ZCustomEmojiInfoList(emojis);
        }
    }

    /** The engine's answer to a request: the request id it runs under and its result code. */
    public static final class RequestIdResponse {
        private final String reqId;
        private final int code;

        /**
         * Responses are made only by parseFrom and by Builder.
         */
        private RequestIdResponse(String reqId, int code) {
            this.reqId = reqId;
            this.code = code;
        }

        public String getReqId() {
            return reqId;
        }

        public int getCode() {
            return code;
        }

        public static RequestIdResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PhoneProtos.Wire.Reader r = PhoneProtos.Wire.read("RequestIdResponse", data);
            // Reads the id string first and the 32-bit code second.
            return new RequestIdResponse(r.string(), r.int32());
        }

        /** A builder starting from the fields of the given response. */
        public static Builder newBuilder(RequestIdResponse prototype) {
            Builder builder = new Builder();
            // Builder has no setter for reqId, so copying it from a prototype is the only way a
            // built response carries an id other than the empty default. For example,
            // newBuilder(r).setCode(5).build() keeps r's id and has code 5.
            builder.reqId = prototype.reqId;
            builder.code = prototype.code;
            return builder;
        }

        public static final class Builder {
            /**
             * A Builder created directly, not from a prototype, builds responses with this empty
             * id.
             */
            private String reqId = "";
            private int code;

            public Builder setCode(int code) {
                this.code = code;
                return this;
            }

            public RequestIdResponse build() {
                return new RequestIdResponse(reqId, code);
            }
        }
    }

    /** A custom emoji as a message carries it: its file id. */
    public static final class ClientCustomEmoji {
        private final String fileId;

        public ClientCustomEmoji(String fileId) {
            this.fileId = fileId;
        }

        /**
         * Writes the file id as the one field.
         */
        public byte[] toByteArray() {
            return PhoneProtos.Wire.write("ClientCustomEmoji", fileId);
        }
    }

    /** What a web search for custom emojis looks for: its key words. */
    public static final class CustomEmojiSearchFilter {
        private final String keyword;

        public CustomEmojiSearchFilter(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Writes the keyword as the one field.
         */
        public byte[] toByteArray() {
            return PhoneProtos.Wire.write("CustomEmojiSearchFilter", keyword);
        }
    }

    /** The engine's answer to a request to share a meeting's assets to a chat message. */
    public static final class ShareMeetingAssetsSimpleInfo {
        private final String sessionId;
        private final String messageId;

        public ShareMeetingAssetsSimpleInfo(String sessionId, String messageId, int authorizeType) {
            this.sessionId = sessionId;
            this.messageId = messageId;
        }

        public String getSessionId() { return sessionId; }
        public String getMessageId() { return messageId; }
    }

    /** One AI companion entry offered on a meeting card. */
    public static final class AICConfSetting {
        private final String title;

        public AICConfSetting(String title) {
            this.title = title;
        }

        public String getTitle() { return title; }
    }

    /** The AI companion entries, in the engine's order. */
    public static final class AICConfSettingResult {
        private final List<AICConfSetting> list;

        public AICConfSettingResult(List<AICConfSetting> list) {
            // Same copy as in ZCustomEmojiInfoList: read-only, detached from the caller's list,
            // and empty for null.
            this.list = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        }

        /**
         * Counts the same list that getListList returns.
         */
        public int getListCount() { return list.size(); }
        public List<AICConfSetting> getListList() { return list; }
    }
}
