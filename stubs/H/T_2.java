// Stand-in for Compose foundation's internal key-mapping defaults (obfuscated H.T_2): B tells whether the shortcut modifier (Ctrl) is held.
package H;

import T7.c_2;

public final class T_2 {
    public static final c_2 B = event -> ((q0.b_2) event).a.isCtrlPressed();

    private T_2() {
    }
}
