/*
 * Builds the immutable messages exchanged with the native app engine and encodes them by hand into
 * protobuf wire format; it can also check received bytes for well-formed fields. Each message
 * class is made through its Builder, whose string setters reject null through checkNotNull.
 * build() hands the values to a private constructor, and toByteArray() writes them through a fresh
 * Writer in field-number order. Writer leaves out empty strings, zeros and false, so defaults cost
 * no bytes. The sidecar, call-to-action and lab-app messages are not decoded: parseFrom runs
 * checkWireFormat and keeps a copy of the checked bytes, which toByteArray hands back as a copy.
 */
package us.zoom.zapp.protos;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Messages exchanged with the native app engine, in protobuf wire format. Only the messages and
 * fields the Java side reads or writes are here.
 */
public final class ZappProtos {
    /**
     * Only nested types and static helpers live here, so no instance is ever made.
     */
    private ZappProtos() {
    }

    /** Writes protobuf fields: string fields as length-delimited (wire type 2). */
    static final class Writer {
        /**
         * Each Writer fills its own buffer; nested entries and messages use a separate Writer
         * whose bytes are then copied in.
         */
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * Base-128 varint: seven bits per byte, low group first, high bit set on every byte but
         * the last. For example 300 is written as 0xAC 0x02, and 5 as the single byte 0x05.
         */
        void varint(long v) {
            // Loops while any bit above the low seven is still set; the masked group plus the
            // continuation bit 0x80 is emitted each turn.
            while ((v & ~0x7FL) != 0) {
                out.write((int) ((v & 0x7F) | 0x80));
                // The unsigned shift brings a negative value to zero after ten bytes; a signed
                // shift would keep the sign bits and never end.
                v >>>= 7;
            }
            // The final group has its high bit clear, which tells a reader the varint ends here.
            out.write((int) v);
        }

        void string(int field, String value) {
            // A null or empty string writes nothing, so an empty value and an unset field give the
            // same bytes, as proto3 does for default strings.
            if (value == null || value.isEmpty()) {
                return;
            }
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] b = value.getBytes(StandardCharsets.UTF_8);
            // The tag is the field number shifted left three bits with wire type 2 in the low
            // bits; field 1 gives 0x0A, field 12 gives 0x62.
            varint(((long) field << 3) | 2);
            varint(b.length);
            out.write(b, 0, b.length);
        }

        /** A varint field (int or bool); zero values are left out as in proto3. */
        void int64(int field, long value) {
            // Zero is the proto3 default, so it is omitted and a reader sees the same value.
            if (value == 0) {
                return;
            }
            varint((long) field << 3);
            // A negative int is widened to a negative long and takes ten bytes, which matches how
            // protobuf encodes negative int32 and int64.
            varint(value);
        }

        void bool(int field, boolean value) {
            // True is encoded as varint 1; false becomes 0 and is skipped by int64.
            int64(field, value ? 1 : 0);
        }

        /** A nested message field, written as length-delimited bytes. */
        void message(int field, byte[] b) {
            // Only null is skipped: an empty array is still written as the tag followed by length
            // 0, so the field shows up as present.
            if (b == null) {
                return;
            }
            varint(((long) field << 3) | 2);
            varint(b.length);
            out.write(b, 0, b.length);
        }

        /** A map<string, string> field: one entry message (key = 1, value = 2) per pair. */
        void stringMap(int field, Map<String, String> map) {
            // Entries are written in the map's iteration order, which for the LinkedHashMap fields
            // here is insertion order.
            for (Map.Entry<String, String> e : map.entrySet()) {
                // Each pair is encoded as its own small message (key field 1, value field 2), then
                // appended as one length-delimited occurrence of field.
                Writer entry = new Writer();
                // An empty key or value is dropped inside the entry, and a reader takes the
                // default "" for it.
                entry.string(1, e.getKey());
                entry.string(2, e.getValue());
                message(field, entry.bytes());
            }
        }

        byte[] bytes() {
            // Returns a copy of what has been written so far; later writes to this Writer do not
            // change the returned array.
            return out.toByteArray();
        }
    }

    /**
     * Every string setter passes through here, so a null fails when it is set, not later when the
     * message is encoded.
     */
    static String checkNotNull(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** What the page asks the engine to open: an app by id (or URL) and how. */
    public static final class ZappOpenAppParam {
        /**
         * The message keeps its own Builder, filled from the caller's builder in the constructor,
         * and reads all its values from it.
         */
        private final Builder b;

        private ZappOpenAppParam(Builder b) {
            // Copying into a new Builder detaches the message from the caller's builder: setting
            // or putting on that builder after build() leaves this message unchanged. The copy
            // runs the null checks again on the strings and map entries.
            this.b = new Builder().setAppId(b.appId).setAction(b.action).setRunningEnv(b.runningEnv)
                    .setAllowAllWhiteDomains(b.allowAllWhiteDomains).setInvitationUUID(b.invitationUUID)
                    .setOpenPurpose(b.openPurpose).setIsTransferredApp(b.isTransferredApp)
                    .setTargetUrl(b.targetUrl).setNeedNavigate(b.needNavigate).setType(b.type)
                    .setNavigationCheckType(b.navigationCheckType).putAllExTraParas(b.exTraParas)
                    .setRoutingUrl(b.routingUrl).setLocation(b.location);
        }

        public String getAppId() {
            return b.appId;
        }

        public int getAction() {
            return b.action;
        }

        public int getRunningEnv() {
            return b.runningEnv;
        }

        public String getTargetUrl() {
            return b.targetUrl;
        }

        public Map<String, String> getExTraParasMap() {
            // A read-only view of the private builder's map; callers cannot add extra parameters
            // through it.
            return java.util.Collections.unmodifiableMap(b.exTraParas);
        }

        public byte[] toByteArray() {
            // Fields 1 to 14 are written in order; strings, ints and bools that hold their
            // defaults add no bytes.
            Writer w = new Writer();
            w.string(1, b.appId);
            w.int64(2, b.action);
            w.int64(3, b.runningEnv);
            w.bool(4, b.allowAllWhiteDomains);
            w.string(5, b.invitationUUID);
            w.int64(6, b.openPurpose);
            w.bool(7, b.isTransferredApp);
            w.string(8, b.targetUrl);
            w.bool(9, b.needNavigate);
            w.int64(10, b.type);
            w.int64(11, b.navigationCheckType);
            // Each extra parameter becomes one entry of map field 12, in insertion order.
            w.stringMap(12, b.exTraParas);
            w.string(13, b.routingUrl);
            w.int64(14, b.location);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Defaults match proto3: empty strings, zero ints, false flags and an empty map.
             */
            private String appId = "";
            private int action;
            private int runningEnv;
            private boolean allowAllWhiteDomains;
            private String invitationUUID = "";
            private int openPurpose;
            private boolean isTransferredApp;
            private String targetUrl = "";
            private boolean needNavigate;
            private int type;
            private int navigationCheckType;
            /**
             * The map is final and only grows through putAllExTraParas; pairs from several calls
             * accumulate.
             */
            private final Map<String, String> exTraParas = new LinkedHashMap<>();
            private String routingUrl = "";
            private int location;

            public Builder setAppId(String value) {
                // A null app id throws NullPointerException; to clear it, set "".
                appId = checkNotNull(value);
                return this;
            }

            public Builder setAction(int value) {
                action = value;
                return this;
            }

            public Builder setRunningEnv(int value) {
                runningEnv = value;
                return this;
            }

            public Builder setAllowAllWhiteDomains(boolean value) {
                allowAllWhiteDomains = value;
                return this;
            }

            public Builder setInvitationUUID(String value) {
                invitationUUID = checkNotNull(value);
                return this;
            }

            public Builder setOpenPurpose(int value) {
                openPurpose = value;
                return this;
            }

            public Builder setIsTransferredApp(boolean value) {
                isTransferredApp = value;
                return this;
            }

            public Builder setTargetUrl(String value) {
                targetUrl = checkNotNull(value);
                return this;
            }

            public Builder setNeedNavigate(boolean value) {
                needNavigate = value;
                return this;
            }

            public Builder setType(int value) {
                type = value;
                return this;
            }

            public Builder setNavigationCheckType(int value) {
                navigationCheckType = value;
                return this;
            }

            public Builder putAllExTraParas(Map<String, String> values) {
                // A repeated key overwrites the earlier value. A null key or value throws partway
                // through, and pairs already copied from values stay in the builder.
                for (Map.Entry<String, String> e : values.entrySet()) {
                    exTraParas.put(checkNotNull(e.getKey()), checkNotNull(e.getValue()));
                }
                return this;
            }

            public Builder setRoutingUrl(String value) {
                routingUrl = checkNotNull(value);
                return this;
            }

            public Builder setLocation(int value) {
                location = value;
                return this;
            }

            public ZappOpenAppParam build() {
                // Each build() makes an independent message, so one builder can build several
                // messages.
                return new ZappOpenAppParam(this);
            }
        }
    }

    /** Launcher-only parameters nested in ZappOpenLauncherParam. */
    public static final class OpenLauncherExtraPara {
        /**
         * None of the three strings is ever null: the builder starts them at "" and rejects null.
         */
        private final String appId;
        private final String channelId;
        private final String inClientOauthUrl;

        private OpenLauncherExtraPara(Builder b) {
            appId = b.appId;
            channelId = b.channelId;
            inClientOauthUrl = b.inClientOauthUrl;
        }

        public String getAppId() {
            return appId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getInClientOauthUrl() {
            return inClientOauthUrl;
        }

        public byte[] toByteArray() {
            // When all three strings are empty the result is an empty array; as field 4 of
            // ZappOpenLauncherParam that still counts as present.
            Writer w = new Writer();
            w.string(1, appId);
            w.string(2, channelId);
            w.string(3, inClientOauthUrl);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String channelId = "";
            private String inClientOauthUrl = "";

            public Builder setAppId(String value) {
                appId = checkNotNull(value);
                return this;
            }

            public Builder setChannelId(String value) {
                channelId = checkNotNull(value);
                return this;
            }

            public Builder setInClientOauthUrl(String value) {
                inClientOauthUrl = checkNotNull(value);
                return this;
            }

            public OpenLauncherExtraPara build() {
                return new OpenLauncherExtraPara(this);
            }
        }
    }

    /** What the page asks the engine to open as the app launcher. */
    public static final class ZappOpenLauncherParam {
        private final int runningEnv;
        private final int purpose;
        private final boolean needNavigate;
        /**
         * Null when the builder never got extra parameters; toByteArray then leaves field 4 out.
         */
        private final OpenLauncherExtraPara extraParas;

        private ZappOpenLauncherParam(Builder b) {
            runningEnv = b.runningEnv;
            purpose = b.purpose;
            needNavigate = b.needNavigate;
            extraParas = b.extraParas;
        }

        public int getRunningEnv() {
            return runningEnv;
        }

        public int getPurpose() {
            return purpose;
        }

        public boolean getNeedNavigate() {
            return needNavigate;
        }

        public OpenLauncherExtraPara getExtraParas() {
            // May return null, since the extra parameters are optional; callers must check before
            // reading through it.
            return extraParas;
        }

        public byte[] toByteArray() {
            // Three varint fields followed by the nested extra parameters as length-delimited
            // field 4.
            Writer w = new Writer();
            w.int64(1, runningEnv);
            w.int64(2, purpose);
            w.bool(3, needNavigate);
            // The nested message is encoded first and then embedded as bytes; null skips the
            // field, while an empty nested message is written with length 0.
            w.message(4, extraParas == null ? null : extraParas.toByteArray());
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int runningEnv;
            private int purpose;
            private boolean needNavigate;
            private OpenLauncherExtraPara extraParas;

            public Builder setRunningEnv(int value) {
                runningEnv = value;
                return this;
            }

            public Builder setPurpose(int value) {
                purpose = value;
                return this;
            }

            public Builder setNeedNavigate(boolean value) {
                needNavigate = value;
                return this;
            }

            public Builder setExtraParas(OpenLauncherExtraPara value) {
                // Null is refused here; leaving the setter uncalled is how the extra parameters
                // are left out.
                if (value == null) {
                    throw new NullPointerException();
                }
                extraParas = value;
                return this;
            }

            public ZappOpenLauncherParam build() {
                return new ZappOpenLauncherParam(this);
            }
        }
    }

    /** Answer to the phone app's "get connected push-to-talk channel" request. */
    public static final class JsPttGetConnectedChannelProto {
        /**
         * The channel id, or "" when none was given; it is never null.
         */
        private final String channelId;

        private JsPttGetConnectedChannelProto(Builder b) {
            channelId = b.channelId;
        }

        public String getChannelId() {
            return channelId;
        }

        public byte[] toByteArray() {
            // An empty channel id encodes to an empty array, which a reader takes as an answer
            // with channel "".
            Writer w = new Writer();
            w.string(1, channelId);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String channelId = "";

            public Builder setChannelId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                channelId = value;
                return this;
            }

            public JsPttGetConnectedChannelProto build() {
                return new JsPttGetConnectedChannelProto(this);
            }
        }
    }

    /** Checks that bytes hold well-formed protobuf fields; throws when they do not. */
    static byte[] checkWireFormat(byte[] data) throws InvalidProtocolBufferException {
        // A null array is reported as malformed input, not as NullPointerException, so callers
        // handle one exception type.
        if (data == null) {
            throw new InvalidProtocolBufferException("null data");
        }
        int pos = 0;
        // Walks the fields one at a time: each turn reads a tag, then skips the value that its
        // wire type describes.
        while (pos < data.length) {
            long[] tag = readVarint(data, pos);
            // readVarint returns the position after the tag, which is where the value starts.
            pos = (int) tag[1];
            // The low three bits of the tag are the wire type, and the rest is the field number.
            int wireType = (int) (tag[0] & 7);
            // Field number 0 is never valid in protobuf, so a tag of 0x00 or 0x02 is refused here.
            if ((tag[0] >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch (wireType) {
                case 0:
                    // Wire type 0: only the varint's end matters, so its value is dropped.
                    pos = (int) readVarint(data, pos)[1];
                    break;
                case 1:
                    // Wire type 1 is a fixed 64-bit value, always eight bytes.
                    pos += 8;
                    break;
                case 2: {
                    // Wire type 2: a varint length, then that many bytes, which are skipped
                    // without checking their own contents.
                    long[] len = readVarint(data, pos);
                    // A length read as negative (a varint above 2^63) or longer than the whole
                    // array cannot fit. The bound also keeps the sum below stay within int range.
                    if (len[0] < 0 || len[0] > data.length) {
                        throw new InvalidProtocolBufferException("Negative or too large length.");
                    }
                    // Example: for {0x0A, 0x05, 0x61} the length 5 read at position 1 gives pos 2
                    // + 5 = 7, beyond the three bytes, so the check below throws.
                    pos = (int) (len[1] + len[0]);
                    break;
                }
                case 5:
                    // Wire type 5 is a fixed 32-bit value, always four bytes.
                    pos += 4;
                    break;
                default:
                    // Wire types 3 and 4 (groups) and 6 and 7 are refused.
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
            // Catches values that run past the end, such as a fixed64 that starts six bytes before
            // the end.
            if (pos > data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
        }
        // Example of accepted input: {0x08, 0x96, 0x01} is field 1, varint 150, ending exactly at
        // length 3. The copy returned keeps later changes to the caller's array out of the
        // message.
        return data.clone();
    }

    /** Returns {value, position after it}. */
    private static long[] readVarint(byte[] data, int pos) throws InvalidProtocolBufferException {
        long result = 0;
        // At most ten bytes are read (shifts 0, 7, and so on up to 63); a longer run of
        // continuation bits is malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos++];
            // At shift 63 only the lowest bit of the tenth byte fits in the long, and higher bits
            // are dropped.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                // The position is returned in the same long array as the value, so one call gives
                // both.
                return new long[] {result, pos};
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** A confirm dialog the sidecar app asks the page to show; kept as received and handed to the page. */
    public static final class ZappSidecarConfirmInfo {
        /**
         * The bytes come from checkWireFormat, so they are a private copy of input whose fields
         * are well formed.
         */
        private final byte[] bytes;

        private ZappSidecarConfirmInfo(byte[] bytes) {
            this.bytes = bytes;
        }

        public static ZappSidecarConfirmInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException for null or malformed data; no object is made
            // then.
            return new ZappSidecarConfirmInfo(checkWireFormat(data));
        }

        public byte[] toByteArray() {
            // Returns a copy, so a caller changing the array cannot change this message.
            return bytes.clone();
        }
    }

    /** The call-to-action status list the sidecar app reports; kept as received and handed to the page. */
    public static final class CTAStatusList {
        private final byte[] bytes;

        private CTAStatusList(byte[] bytes) {
            this.bytes = bytes;
        }

        public static CTAStatusList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Same check and copy as the sidecar confirm info: the list is kept as opaque bytes.
            return new CTAStatusList(checkWireFormat(data));
        }

        public byte[] toByteArray() {
            return bytes.clone();
        }
    }

    /** An app of the "apps lab" list the engine returns by index; kept as received (empty when none). */
    public static final class ZoomLabAppInfo {
        private final byte[] bytes;

        private ZoomLabAppInfo(byte[] bytes) {
            this.bytes = bytes;
        }

        public static ZoomLabAppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Validated and copied like the other opaque messages; the fields are not decoded.
            return new ZoomLabAppInfo(checkWireFormat(data));
        }

        public byte[] toByteArray() {
            return bytes.clone();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ZoomLabAppInfo build() {
                // The builder has no setters and always makes an empty message, whose toByteArray
                // gives a zero-length array.
                return new ZoomLabAppInfo(new byte[0]);
            }
        }
    }

    /** The context of an app the engine opens: which app, the page it starts on and its request headers. */
    public static final class ZappContext {
        /**
         * All strings default to "" and are never null, since every setter rejects null.
         */
        private final String appId;
        private final String homeUrl;
        private final String launchTrackingId;
        private final Map<String, String> httpsHeaders;
        private final String installUrl;
        private final String displayName;
        private final int launchMode;
        private final int errorCode;
        private final boolean isDisabled;
        private final int approvalState;

        private ZappContext(Builder builder) {
            this.appId = builder.appId;
            this.homeUrl = builder.homeUrl;
            this.launchTrackingId = builder.launchTrackingId;
            // The headers are copied and wrapped read-only, so changing the builder after build()
            // does not change this context.
            this.httpsHeaders = java.util.Collections.unmodifiableMap(new LinkedHashMap<>(builder.httpsHeaders));
            this.installUrl = builder.installUrl;
            this.displayName = builder.displayName;
            this.launchMode = builder.launchMode;
            this.errorCode = builder.errorCode;
            this.isDisabled = builder.isDisabled;
            this.approvalState = builder.approvalState;
        }

        /** The page that asks the user to add (authorize) the app; used while the app has no home page. */
        public String getInstallUrl() {
            return installUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        /** How the app is shown (15 and 80: inside the meeting). */
        public int getLaunchMode() {
            return launchMode;
        }

        /** 0 when the engine could give the app's context. */
        public int getErrorCode() {
            return errorCode;
        }

        /** The app is turned off for the user (e.g. by the account's admin). */
        public boolean getIsDisabled() {
            return isDisabled;
        }

        /** The admin approval state of the app, as the engine reports it. */
        public int getApprovalState() {
            return approvalState;
        }

        public String getAppId() {
            return appId;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        /** The id that ties the app's launch events together. */
        public String getLaunchTrackingId() {
            return launchTrackingId;
        }

        /** The headers to send with the app's pages (read-only). */
        public Map<String, String> getHttpsHeadersMap() {
            return httpsHeaders;
        }

        public byte[] toByteArray() {
            // Ten fields in number order; the header map is field 4, written as one entry per
            // header.
            Writer w = new Writer();
            w.string(1, appId);
            w.string(2, homeUrl);
            w.string(3, launchTrackingId);
            w.stringMap(4, httpsHeaders);
            w.string(5, installUrl);
            w.string(6, displayName);
            w.int64(7, launchMode);
            w.int64(8, errorCode);
            w.bool(9, isDisabled);
            w.int64(10, approvalState);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** A builder holding this context's fields, to change some of them. */
        public Builder toBuilder() {
            // Goes through the setters, so the copy is checked again; changing the returned
            // builder leaves this context as it is.
            return new Builder().setAppId(appId).setHomeUrl(homeUrl).setLaunchTrackingId(launchTrackingId)
                    .putAllHttpsHeaders(httpsHeaders).setInstallUrl(installUrl).setDisplayName(displayName)
                    .setLaunchMode(launchMode).setErrorCode(errorCode).setIsDisabled(isDisabled)
                    .setApprovalState(approvalState);
        }

        public static final class Builder {
            private String appId = "";
            private String homeUrl = "";
            private String launchTrackingId = "";
            /**
             * Headers added by several putAllHttpsHeaders calls accumulate, and a repeated name
             * keeps the last value.
             */
            private final Map<String, String> httpsHeaders = new LinkedHashMap<>();
            private String installUrl = "";
            private String displayName = "";
            private int launchMode;
            private int errorCode;
            private boolean isDisabled;
            private int approvalState;

            public Builder setInstallUrl(String value) {
                installUrl = checkNotNull(value);
                return this;
            }

            public Builder setDisplayName(String value) {
                displayName = checkNotNull(value);
                return this;
            }

            public Builder setLaunchMode(int value) {
                launchMode = value;
                return this;
            }

            public Builder setErrorCode(int value) {
                errorCode = value;
                return this;
            }

            public Builder setIsDisabled(boolean value) {
                isDisabled = value;
                return this;
            }

            public Builder setApprovalState(int value) {
                approvalState = value;
                return this;
            }

            public Builder setAppId(String value) {
                appId = checkNotNull(value);
                return this;
            }

            public Builder setHomeUrl(String value) {
                homeUrl = checkNotNull(value);
                return this;
            }

            public Builder setLaunchTrackingId(String value) {
                launchTrackingId = checkNotNull(value);
                return this;
            }

            public Builder putAllHttpsHeaders(Map<String, String> values) {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    // A null name or value throws, and headers copied before it stay in the
                    // builder.
                    httpsHeaders.put(checkNotNull(e.getKey()), checkNotNull(e.getValue()));
                }
                return this;
            }

            public ZappContext build() {
                return new ZappContext(this);
            }
        }
    }

    /** A navigation the engine is asked to allow in an app's web view: from currentUrl to redirectUrl. */
    public static final class ZappVerifyUrl {
        /**
         * CommonZapp.openApp fills currentUrl with the app's home URL and redirectUrl with the
         * target, then passes this to verifyUrl.
         */
        private final int runningEnv;
        private final String currentAppId;
        private final String redirectUrl;
        private final String webviewId;
        private final String currentUrl;

        private ZappVerifyUrl(Builder builder) {
            this.runningEnv = builder.runningEnv;
            this.currentAppId = builder.currentAppId;
            this.redirectUrl = builder.redirectUrl;
            this.webviewId = builder.webviewId;
            this.currentUrl = builder.currentUrl;
        }

        /** Where the app runs (3: the events lobby). */
        public int getRunningEnv() {
            return runningEnv;
        }

        public String getCurrentAppId() {
            return currentAppId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getWebviewId() {
            return webviewId;
        }

        public String getCurrentUrl() {
            return currentUrl;
        }

        public byte[] toByteArray() {
            // A runningEnv of 0 and empty strings are left out, so a message built with no setters
            // encodes to an empty array.
            Writer w = new Writer();
            w.int64(1, runningEnv);
            w.string(2, currentAppId);
            w.string(3, redirectUrl);
            w.string(4, webviewId);
            w.string(5, currentUrl);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int runningEnv;
            private String currentAppId = "";
            private String redirectUrl = "";
            private String webviewId = "";
            private String currentUrl = "";

            public Builder setRunningEnv(int value) {
                runningEnv = value;
                return this;
            }

            public Builder setCurrentAppId(String value) {
                currentAppId = checkNotNull(value);
                return this;
            }

            public Builder setRedirectUrl(String value) {
                redirectUrl = checkNotNull(value);
                return this;
            }

            public Builder setWebviewId(String value) {
                webviewId = checkNotNull(value);
                return this;
            }

            public Builder setCurrentUrl(String value) {
                currentUrl = checkNotNull(value);
                return this;
            }

            public ZappVerifyUrl build() {
                return new ZappVerifyUrl(this);
            }
        }
    }

    /** What the engine needs the user to do before an app opens: add it on its install page. */
    public static final class ZappAuthInfo {
        private final String appId;
        private final String installUrl;
        private final int launchMode;

        /**
         * Takes the three values straight from the builder, which already replaced nulls with
         * rejections.
         */
        private ZappAuthInfo(String appId, String installUrl, int launchMode) {
            this.appId = appId;
            this.installUrl = installUrl;
            this.launchMode = launchMode;
        }

        public String getAppId() {
            return appId;
        }

        public String getInstallUrl() {
            return installUrl;
        }

        public int getLaunchMode() {
            return launchMode;
        }

        public byte[] toByteArray() {
            // A launch mode of 0 is omitted like every other zero.
            Writer w = new Writer();
            w.string(1, appId);
            w.string(2, installUrl);
            w.int64(3, launchMode);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String installUrl = "";
            private int launchMode;

            public Builder setAppId(String value) {
                appId = checkNotNull(value);
                return this;
            }

            public Builder setInstallUrl(String value) {
                installUrl = checkNotNull(value);
                return this;
            }

            public Builder setLaunchMode(int value) {
                launchMode = value;
                return this;
            }

            public ZappAuthInfo build() {
                return new ZappAuthInfo(appId, installUrl, launchMode);
            }
        }
    }

    /** The outcome of the user's answer on an app's install (authorize) page. */
    public static final class ZappAuthorizeResult {
        private final String appId;
        private final boolean result;
        private final String state;
        private final String reason;
        private final String targetUrl;
        private final String redirectUri;

        /**
         * All strings are non-null: they start at "" and the setters reject null.
         */
        private ZappAuthorizeResult(Builder b) {
            this.appId = b.appId;
            this.result = b.result;
            this.state = b.state;
            this.reason = b.reason;
            this.targetUrl = b.targetUrl;
            this.redirectUri = b.redirectUri;
        }

        public String getAppId() {
            return appId;
        }

        /** True when the user allowed the app. */
        public boolean getResult() {
            return result;
        }

        public String getState() {
            return state;
        }

        public String getReason() {
            return reason;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getRedirectUri() {
            return redirectUri;
        }

        public byte[] toByteArray() {
            Writer w = new Writer();
            w.string(1, appId);
            // A refusal (false) writes no bytes for field 2, so a reader sees false through the
            // default.
            w.bool(2, result);
            w.string(3, state);
            w.string(4, reason);
            w.string(5, targetUrl);
            w.string(6, redirectUri);
            return w.bytes();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private boolean result;
            private String state = "";
            private String reason = "";
            private String targetUrl = "";
            private String redirectUri = "";

            public Builder setAppId(String value) {
                appId = checkNotNull(value);
                return this;
            }

            public Builder setResult(boolean value) {
                result = value;
                return this;
            }

            public Builder setState(String value) {
                state = checkNotNull(value);
                return this;
            }

            public Builder setReason(String value) {
                reason = checkNotNull(value);
                return this;
            }

            public Builder setTargetUrl(String value) {
                targetUrl = checkNotNull(value);
                return this;
            }

            public Builder setRedirectUri(String value) {
                redirectUri = checkNotNull(value);
                return this;
            }

            public ZappAuthorizeResult build() {
                // Builds an independent message; CommonZapp.onAuthorizeDone turns a null reason or
                // home URL into "" first, because the setters would throw on null.
                return new ZappAuthorizeResult(this);
            }
        }
    }
}
