// Stands in for the startup library's helper that makes an asynchronous Handler (API 28+).
package app.startup;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {
    private AsyncHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
