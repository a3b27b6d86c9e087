package us.zoom.proguard;

/** Told which emoji the user picked in a sticker/emoji input view. */
public interface StickerInputCallback {
    void onEmojiSelected(String code, String text);
}
