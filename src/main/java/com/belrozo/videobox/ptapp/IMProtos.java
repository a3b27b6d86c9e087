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
}
