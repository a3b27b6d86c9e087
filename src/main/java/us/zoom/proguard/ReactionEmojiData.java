package us.zoom.proguard;

import java.util.LinkedHashMap;
import java.util.Map;

/** The reaction emojis a sample row offers: each code point (hex) with the text shown for it, in slot order. */
public class ReactionEmojiData {
    private final Map<String, String> emojis = new LinkedHashMap<>();

    /** Adds or replaces the emoji of the code. */
    public void put(String code, String text) {
        emojis.put(code, text);
    }

    /** The text shown for the code, null if the row does not offer it. */
    public String getText(String code) {
        return emojis.get(code);
    }

    public void clear() {
        emojis.clear();
    }
}
