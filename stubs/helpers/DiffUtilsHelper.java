// Stands in for the UI toolkit's selection adjustment helpers (snap to word or paragraph boundaries).
package helpers;

import diff.DiffInput;
import diff.DiffMode;
import diff.DiffRange;
import diff.DiffResult;
import diffcursor.DiffCursor;
import java.text.BreakIterator;
import textmodel.TextSource;

public final class DiffUtilsHelper {
    private DiffUtilsHelper() {
    }

    // Widens both raw handle offsets to the enclosing word (FULL) or paragraph (PARTIAL).
    public static DiffResult diff(DiffCursor cursor, DiffMode mode) {
        DiffInput input = (DiffInput) cursor.currentInput;
        String text = ((TextSource) input.source).content.body.text;
        boolean crossed = input.direction == 1;
        int start = crossed ? boundaryEnd(text, input.offset, mode) : boundaryStart(text, input.offset, mode);
        int end = crossed ? boundaryStart(text, input.limit, mode) : boundaryEnd(text, input.limit, mode);
        return new DiffResult(input.rangeAt(start), input.rangeAt(end), crossed);
    }

    // The moving end follows the raw offset of its handle.
    public static DiffRange slide(DiffCursor cursor, DiffInput input, DiffRange range) {
        int offset = cursor.isForward ? input.offset : input.limit;
        return range.length == offset && range.id == input.id ? range : input.rangeAt(offset);
    }

    public static DiffRange shift(DiffRange range, DiffInput input, int index) {
        return new DiffRange(range.id, index);
    }

    private static int boundaryStart(String text, int offset, DiffMode mode) {
        if (mode == DiffMode.PARTIAL) {
            int index = text.lastIndexOf('\n', Math.max(offset - 1, -1));
            return index < 0 ? 0 : index + 1;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        if (words.isBoundary(clamped)) return clamped;
        int index = words.preceding(clamped);
        return index == BreakIterator.DONE ? 0 : index;
    }

    private static int boundaryEnd(String text, int offset, DiffMode mode) {
        if (mode == DiffMode.PARTIAL) {
            int index = text.indexOf('\n', Math.max(offset, 0));
            return index < 0 ? text.length() : index;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        if (words.isBoundary(clamped)) return clamped;
        int index = words.following(clamped);
        return index == BreakIterator.DONE ? text.length() : index;
    }
}
