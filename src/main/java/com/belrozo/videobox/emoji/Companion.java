package com.belrozo.videobox.emoji;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The custom emojis known on this device, by file id, with the local file each was saved to. */
public final class Companion {
    private static final Map<String, String> emojiPaths = new ConcurrentHashMap<>();

    private Companion() {
    }

    /** Forgets the emoji (deleted by its owner or the service); ignored for an unknown or null id. */
    public static void removeEmoji(String fileId) {
        if (fileId != null) {
            emojiPaths.remove(fileId);
        }
    }
}
