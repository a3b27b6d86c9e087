package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.List;

/** Turns the messaging engine's custom-emoji data into the sticker types the older chat views use. */
public final class CustomEmojiConverter {
    private CustomEmojiConverter() {
    }

    /** One sticker per emoji, same order; null for null. */
    public static IMProtos.StickerInfoList toStickerInfoList(ZMsgProtos.ZCustomEmojiInfoList emojis) {
        if (emojis == null) {
            return null;
        }
        List<IMProtos.StickerInfo> stickers = new ArrayList<>();
        for (ZMsgProtos.ZCustomEmojiInfo emoji : emojis.getEmojisList()) {
            if (emoji != null) {
                stickers.add(new IMProtos.StickerInfo(emoji.getFileId()));
            }
        }
        return new IMProtos.StickerInfoList(stickers);
    }

    /**
     * The sticker result code for an emoji-engine result code. The engine stand-in reports both
     * in the same numbering, so the code is kept.
     */
    public static int convertCode(int code) {
        return code;
    }
}
