// Stands in for app-compat's package-private drop-down list view (obfuscated w0_2): M is its pending hover-resolve runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class w0_2 extends ListView {
    public Runnable M;

    public w0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
