// Stands in for the core library's insets controller of API 30+ (view E, platform controller F).
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public class D_2 {
    public final int kind;
    public View E;
    public WindowInsetsController F;

    public D_2(View view, int kind) {
        this.kind = kind;
        this.E = view;
    }
}
