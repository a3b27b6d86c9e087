// Stands in for the font library's callback given a retrieved typeface.
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
