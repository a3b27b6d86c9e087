// Stands in for the UI toolkit's key constants (packed as androidx.core.view.O0_2.b does).
package input;

import android.view.KeyEvent;
import androidx.core.view.O0_2;

public final class KeyCodes {
    private KeyCodes() {}

    public static final long DIRECTION_LEFT = O0_2.b(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = O0_2.b(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = O0_2.b(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = O0_2.b(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long KEY_H = O0_2.b(KeyEvent.KEYCODE_H);
    public static final long DELETE = O0_2.b(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long BACKSPACE = O0_2.b(KeyEvent.KEYCODE_DEL);
    public static final long BACKSLASH = O0_2.b(KeyEvent.KEYCODE_BACKSLASH);
    public static final long MOVE_HOME = O0_2.b(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = O0_2.b(KeyEvent.KEYCODE_MOVE_END);
}
