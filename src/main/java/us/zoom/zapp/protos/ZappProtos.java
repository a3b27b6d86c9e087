package us.zoom.zapp.protos;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Messages exchanged with the native app engine, in protobuf wire format. Only the messages and
 * fields the Java side reads or writes are here.
 */
public final class ZappProtos {
    private ZappProtos() {
    }

    /** Writes protobuf fields: string fields as length-delimited (wire type 2). */
    static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void varint(long v) {
            while ((v & ~0x7FL) != 0) {
                out.write((int) ((v & 0x7F) | 0x80));
                v >>>= 7;
            }
            out.write((int) v);
        }

        void string(int field, String value) {
            if (value == null || value.isEmpty()) {
                return;
            }
            byte[] b = value.getBytes(StandardCharsets.UTF_8);
            varint(((long) field << 3) | 2);
            varint(b.length);
            out.write(b, 0, b.length);
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** Answer to the phone app's "get connected push-to-talk channel" request. */
    public static final class JsPttGetConnectedChannelProto {
        private final String channelId;

        private JsPttGetConnectedChannelProto(Builder b) {
            channelId = b.channelId;
        }

        public String getChannelId() {
            return channelId;
        }

        public byte[] toByteArray() {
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
        if (data == null) {
            throw new InvalidProtocolBufferException("null data");
        }
        int pos = 0;
        while (pos < data.length) {
            long[] tag = readVarint(data, pos);
            pos = (int) tag[1];
            int wireType = (int) (tag[0] & 7);
            if ((tag[0] >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch (wireType) {
                case 0:
                    pos = (int) readVarint(data, pos)[1];
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2: {
                    long[] len = readVarint(data, pos);
                    if (len[0] < 0 || len[0] > data.length) {
                        throw new InvalidProtocolBufferException("Negative or too large length.");
                    }
                    pos = (int) (len[1] + len[0]);
                    break;
                }
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
            if (pos > data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
        }
        return data.clone();
    }

    /** Returns {value, position after it}. */
    private static long[] readVarint(byte[] data, int pos) throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return new long[] {result, pos};
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** A confirm dialog the sidecar app asks the page to show; kept as received and handed to the page. */
    public static final class ZappSidecarConfirmInfo {
        private final byte[] bytes;

        private ZappSidecarConfirmInfo(byte[] bytes) {
            this.bytes = bytes;
        }

        public static ZappSidecarConfirmInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new ZappSidecarConfirmInfo(checkWireFormat(data));
        }

        public byte[] toByteArray() {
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
            return new CTAStatusList(checkWireFormat(data));
        }

        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
