// Stand-in for Compose UI helpers merged under an obfuscated name (q0.c_2): E gives the key value of a key event; c0 is painterResource for callers that pass the composer.
package q0;

import android.view.KeyEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.view.O0_2;

public final class c_2 {
    private c_2() {
    }

    /** The key of the event, as O0_2.b gives it for the event's key code. */
    public static long E(KeyEvent event) {
        return O0_2.b(event.getKeyCode());
    }

    /** The drawable [id] as a painter in [composer]'s composition. */
    public static Painter c0(Composer composer, int id) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
