package us.zoom.proguard;

/** Emoji reactions shown on video tiles. */
public final class EmojiTypes {
    private EmojiTypes() {
    }

    /** Tells whether reactions are shown on the videos of the meeting. */
    public interface Querier {
        boolean isVideoEmojiEnabled();
    }
}
