package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Instant-messaging messages exchanged with the messaging engine. */
public final class IMProtos {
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
            private final List<StarredGuidInfo> infos = new ArrayList<>();

            public Builder add(String sessionId, List<String> guids) {
                infos.add(new StarredGuidInfo(sessionId, guids));
                return this;
            }

            public StarredGuidList build() {
                return new StarredGuidList(new ArrayList<>(infos));
            }
        }

        public byte[] toByteArray() {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (StarredGuidInfo info : infos) {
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
            for (byte[] entry : readFields(data, 1)) {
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
            writeVarint(out, (field << 3) | 2);
            writeVarint(out, value.length);
            out.write(value, 0, value.length);
        }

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
                if ((tag[0] & 7) != 2 || len[1] + len[0] > data.length) {
                    throw new IllegalArgumentException("malformed starred guid list");
                }
                if (tag[0] >>> 3 == wanted) {
                    values.add(java.util.Arrays.copyOfRange(data, len[1], len[1] + len[0]));
                }
                i = len[1] + len[0];
            }
            return values;
        }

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
}
