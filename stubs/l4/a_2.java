// Stand-in for the player-library's assertion and log helper (obfuscated l4.a_2).
package l4;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Fails with IllegalStateException when expression is false. */
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Logs message with throwable as an error under tag. */
    public static void n(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
