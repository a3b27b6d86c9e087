// Stand-in for a library-internal view runnable (obfuscated A3.h_2, merged: the int picks the kind); kind 13 shows the soft keyboard for the view.
package A3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class h_2 implements Runnable {
    public final View a;
    public final int b;

    public h_2(View view, int kind) {
        this.a = view;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 13) {
            ((InputMethodManager) a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(a, 0);
        }
    }
}
