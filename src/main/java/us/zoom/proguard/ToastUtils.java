/*
 * Every overload ends in show(CharSequence, int), which takes the application context from
 * AppContextProvider. When it is called off the main thread, it posts the toast to the main
 * looper.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts from any thread, with the application context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. Does nothing without an application. */
    public static void show(final CharSequence text, final int duration) {
        final Context context = AppContextProvider.getAppContext();
        if (context == null || text == null) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper, where toasts can be made.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        // Looking up the string also needs the context, so without an application the toast is
        // dropped before the lookup.
        Context context = AppContextProvider.getAppContext();
        if (context != null) {
            show(context.getString(resId), duration);
        }
    }

    public static void a(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }
}
