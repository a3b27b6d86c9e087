package com.belrozo.videobox.emoji;

/** Emoji parsing: the category names that are not plain emoji sets. */
public class EmojiParseHandler {

    /** Categories handled apart from the plain emoji sets; the category name is the constant's name. */
    public enum SpecialCategory {
        Animated
    }
}
