/*
 * Paints a quote background behind a run of text lines using three drawables: a cap on the first
 * line, the body drawable on each line strictly between first and last, and a cap on the last
 * line. Horizontal ends come from the Layout's line and paragraph edges, pushed outward by margin.
 * Vertical extents come from the base class's padded line top and bottom. The two segment helpers
 * put the x bounds in order and pick the cap drawable by the direction the segment runs.
 */
package us.zoom.zmsg.markdown;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public class MarkdownQuoteMarginSpan extends MarkdownMarginSpanBase {
    private Drawable startDrawable;
    private Drawable bodyDrawable;
    private Drawable endDrawable;

    public MarkdownQuoteMarginSpan(int margin, int verticalPadding, Drawable startDrawable,
            Drawable bodyDrawable, Drawable endDrawable) {
        super(margin, verticalPadding);
        this.startDrawable = startDrawable;
        this.bodyDrawable = bodyDrawable;
        this.endDrawable = endDrawable;
    }

    // Draws a segment for the first line, the body drawable for each middle line and a segment
    // for the last line.
    @Override
    public void drawLeadingMargin(Canvas canvas, Layout layout, int first, int last, int startX,
            int endX) {
        int paraDirection = layout.getParagraphDirection(first);
        // In left-to-right text the first segment ends margin past the line's right edge, and in
        // right-to-left text it ends margin before the line's left edge. Example: startX 0, line
        // right 200 and margin 8 give a segment from 0 to 208.
        int bgStartX = paraDirection == Layout.DIR_RIGHT_TO_LEFT
                ? (int) layout.getLineLeft(first) - margin
                : (int) layout.getLineRight(first) + margin;
        int bottom = getBottom(layout, first);
        int top = getTop(layout, first);

        int lineLeft = (int) layout.getLineLeft(first);
        int lineRight = (int) layout.getLineRight(first);
        int paraLeft = layout.getParagraphLeft(first);
        int paraRight = layout.getParagraphRight(first);
        drawSegment(canvas, startX, top, bgStartX, bottom);
        // The body drawable is drawn only when at least three lines are covered. When first equals
        // last, both caps are drawn on the same line.
        for (int index = first + 1; index < last; index++) {
            top = getTop(layout, index);
            bottom = getBottom(layout, index);

            lineLeft = (int) layout.getLineLeft(index);
            lineRight = (int) layout.getLineRight(index);
            paraLeft = layout.getParagraphLeft(index);
            paraRight = layout.getParagraphRight(index);

            bodyDrawable.setBounds(lineLeft + paraLeft - margin, top, lineRight + margin,
                    bottom);
            bodyDrawable.draw(canvas);
        }
        lineLeft = (int) layout.getLineLeft(last);
        lineRight = (int) layout.getLineRight(last);
        paraLeft = layout.getParagraphLeft(last);
        // The last segment starts margin outside the text edge opposite the first segment's
        // starting side, then extends to endX.
        int startXNew =
                paraDirection == Layout.DIR_RIGHT_TO_LEFT ? lineRight + margin
                        : lineLeft + paraLeft - margin;
        int bottomNew = getBottom(layout, last);
        drawSegmentReversed(canvas, startXNew, getTop(layout, last), endX, bottomNew);
    }

    private void drawSegmentReversed(Canvas canvas, int startX, int top, int endX, int bottom) {
        // Drawable bounds need left no greater than right, so reversed coordinates are swapped.
        // The cap chosen here mirrors drawSegment's choice for the same direction.
        if (startX > endX) {
            startDrawable.setBounds(endX, top, startX, bottom);
            startDrawable.draw(canvas);
        } else {
            endDrawable.setBounds(startX, top, endX, bottom);
            endDrawable.draw(canvas);
        }
    }

    private void drawSegment(Canvas canvas, int startX, int top, int endX, int bottom) {
        if (startX > endX) {
            endDrawable.setBounds(endX, top, startX, bottom);
            endDrawable.draw(canvas);
        } else {
            startDrawable.setBounds(startX, top, endX, bottom);
            startDrawable.draw(canvas);
        }
    }

}
