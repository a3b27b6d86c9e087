package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** A named group of emojis as the emoji panel shows it. */
public class EmojiCategory {
    private final String name;
    private final List<String> emojis;

    public EmojiCategory(String name, List<String> emojis) {
        this.name = name;
        this.emojis = emojis == null ? new ArrayList<>() : new ArrayList<>(emojis);
    }

    public String getName() {
        return name;
    }

    /** The emojis of the category, in display order. */
    public List<String> getEmojis() {
        return emojis;
    }
}
