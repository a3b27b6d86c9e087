// Stands in for the sign-in library's token refresher: delay, next refresh time, handler and refresh task.
package refresh;

import android.os.Handler;
import android.util.Log;

public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher");

    public volatile long delaySeconds = 30L;
    public volatile long nextRefreshMillis;
    public final Handler handler;
    public final Runnable refreshTask;

    public TokenRefresher(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }

    /** Debug logger with a tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}
