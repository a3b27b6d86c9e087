// Stands in for the core library's insets controller of API < 30 (works on the view itself).
package helpers;

import android.view.View;

public class LegacyViewHelper {
    public final View view;
    public final int kind;

    public LegacyViewHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
