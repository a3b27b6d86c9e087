// Stand-in for Compose UI's KeyEvent wrapper (obfuscated q0.b_2): holds the Android key event in a.
package q0;

import android.view.KeyEvent;

public final class b_2 {
    public final KeyEvent a;

    public b_2(KeyEvent event) {
        this.a = event;
    }
}
