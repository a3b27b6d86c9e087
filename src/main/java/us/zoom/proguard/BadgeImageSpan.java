package us.zoom.proguard;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** A badge image drawn in a line of text, centred on the text. */
public class BadgeImageSpan extends ImageSpan {
    public BadgeImageSpan(Drawable drawable) {
        super(drawable, ALIGN_CENTER);
    }
}
