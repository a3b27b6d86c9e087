// Stand-in for Compose UI's key-event helpers (obfuscated q0.c_2): E gives the key value of an event.
package q0;

import android.view.KeyEvent;

import androidx.core.view.O0_2;

public final class c_2 {
    private c_2() {
    }

    /** The key of the event, as O0_2.b gives it for the event's key code. */
    public static long E(KeyEvent event) {
        return O0_2.b(event.getKeyCode());
    }
}
