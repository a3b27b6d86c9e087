// Stands in for core's list-view AutoScrollHelper (obfuscated h_2): animating P, needs reset N, needs cancel O,
// scroller p, target view D, list R; e() tells whether the list can still scroll the scroller's way.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class h_2 {
    public boolean P;
    public boolean N;
    public boolean O;
    public final a_2 p = new a_2();
    public final View D;
    public final ListView R;

    public h_2(ListView list) {
        this.D = list;
        this.R = list;
    }

    public boolean e() {
        return p.d != 0.0F && R.canScrollList(p.d > 0.0F ? 1 : -1);
    }
}
