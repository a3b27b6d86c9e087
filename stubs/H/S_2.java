// Stand-in for Compose foundation's internal KeyMapping (obfuscated H.S_2): maps a key event to a text command code, 0 for none.
package H;

import android.view.KeyEvent;

public interface S_2 {
    int u(KeyEvent event);
}
