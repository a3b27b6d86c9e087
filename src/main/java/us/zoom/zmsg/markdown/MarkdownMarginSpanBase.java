/*
 * Base for quote-style margin spans. Subclasses draw their own leading margin. getTop and
 * getBottom return a line's extent widened by verticalPadding on each side: a line bottom of 60
 * with padding 4 gives 64.
 */
package us.zoom.zmsg.markdown;

import android.graphics.Canvas;
import android.text.Layout;

public abstract class MarkdownMarginSpanBase {

    protected int margin;
    protected int verticalPadding;

    public MarkdownMarginSpanBase(int margin, int verticalPadding) {
        this.margin = margin;
        this.verticalPadding = verticalPadding;
    }


    public abstract void drawLeadingMargin(Canvas canvas, Layout layout, int first, int last,
            int top, int bottom);

    public int getBottom(Layout layout, int index) {
        return layout.getLineBottom(index) + verticalPadding;
    }

    public int getTop(Layout layout, int index) {
        return layout.getLineTop(index) - verticalPadding;
    }

}
