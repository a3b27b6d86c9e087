// Stands in for the UI toolkit's character-break helpers (preceding and following break of an offset).
package indexing;

import java.text.BreakIterator;

public final class TextIndexUtils {
    private TextIndexUtils() {
    }

    public static int startIndex(int offset, String text) {
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int index = offset <= 0 ? BreakIterator.DONE : breaks.preceding(Math.min(offset, text.length()));
        return index == BreakIterator.DONE ? 0 : index;
    }

    public static int endIndex(int offset, String text) {
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int index = offset >= text.length() ? BreakIterator.DONE : breaks.following(Math.max(offset, 0));
        return index == BreakIterator.DONE ? text.length() : index;
    }
}
