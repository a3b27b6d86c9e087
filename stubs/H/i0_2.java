// Stand-in for Compose foundation's internal MappedKeys (obfuscated H.i0_2): the keys the text key mapping looks at, as key values of q0.c_2.E / androidx.core.view.O0_2.b.
package H;

import android.view.KeyEvent;

import androidx.core.view.O0_2;

public final class i0_2 {
    public static final long a = O0_2.b(KeyEvent.KEYCODE_A);
    public static final long b = O0_2.b(KeyEvent.KEYCODE_C);
    public static final long d = O0_2.b(KeyEvent.KEYCODE_V);
    public static final long e = O0_2.b(KeyEvent.KEYCODE_Y);
    public static final long f = O0_2.b(KeyEvent.KEYCODE_X);
    public static final long g = O0_2.b(KeyEvent.KEYCODE_Z);
    public static final long i = O0_2.b(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = O0_2.b(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = O0_2.b(KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = O0_2.b(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long m = O0_2.b(KeyEvent.KEYCODE_PAGE_UP);
    public static final long n = O0_2.b(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long o = O0_2.b(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = O0_2.b(KeyEvent.KEYCODE_MOVE_END);
    public static final long q = O0_2.b(KeyEvent.KEYCODE_INSERT);
    public static final long r = O0_2.b(KeyEvent.KEYCODE_ENTER);
    public static final long s = O0_2.b(KeyEvent.KEYCODE_DEL);
    public static final long t = O0_2.b(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long u = O0_2.b(KeyEvent.KEYCODE_PASTE);
    public static final long v = O0_2.b(KeyEvent.KEYCODE_CUT);
    public static final long w = O0_2.b(KeyEvent.KEYCODE_COPY);
    public static final long x = O0_2.b(KeyEvent.KEYCODE_TAB);

    private i0_2() {
    }
}
