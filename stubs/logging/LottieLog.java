// Stands in for the animation library's logger.
package logging;

import android.util.Log;

public final class LottieLog {
    private LottieLog() {
    }

    public static void warning(String message, Throwable throwable) {
        Log.w("LOTTIE", message, throwable);
    }
}
