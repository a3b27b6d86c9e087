package us.zoom.proguard;

import android.text.style.BackgroundColorSpan;

/** Marks an item already chosen in a search box; the text after the last one is the search filter. */
public class SelectionSpan extends BackgroundColorSpan {
    public SelectionSpan(int color) {
        super(color);
    }
}
