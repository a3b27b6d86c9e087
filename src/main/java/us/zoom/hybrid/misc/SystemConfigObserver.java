/*
 * Watches the system TIME_12_24 setting and reports it to one SystemConfigListener as a numeric
 * format code. The constructor registers the observer with callbacks on the main looper. onChange
 * then reads the current value and converts it before calling the listener.
 */
package us.zoom.hybrid.misc;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.WebViewHelper;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.SystemConfigListener;

final class SystemConfigObserver extends ContentObserver {
    private static final String TAG = "SystemConfigObserver";
    private static final Uri TIME_12_24_URI = Settings.System.getUriFor(Settings.System.TIME_12_24);
    private final SystemConfigListener listener;

    public SystemConfigObserver(@NonNull SystemConfigListener listener) {
        super(new Handler(Looper.getMainLooper()));
        this.listener = listener;
        ContentResolver contentResolver = WebViewHelper.getAppContext().getContentResolver();
        if (contentResolver != null) {
            // notifyForDescendants is true, so changes under this URI also arrive here, and
            // onChange keeps only an exact URI match.
            contentResolver.registerContentObserver(TIME_12_24_URI, true, this);
        }
    }

    @Override
    public void onChange(boolean selfChange, @Nullable Uri uri, int flags) {
        if (uri == null) {
            return;
        }
        Logger2.log(TAG, "onChange.uri = " + uri);
        if (uri.equals(TIME_12_24_URI)) {
            ContentResolver contentResolver = WebViewHelper.getAppContext().getContentResolver();
            if (contentResolver != null) {
                String string = Settings.System.getString(contentResolver, Settings.System.TIME_12_24);
                // Starts at 3 (unknown), so a missing or unexpected value still reaches the
                // listener. For example, a value of "24" sets 2.
                int i = 3;
                if ("12".equals(string)) {
                    i = 1;
                } else if ("24".equals(string)) {
                    i = 2;
                }
                Logger2.log(TAG, StringFormatUtil2.concat("onChange.timeFormat = ", string));
                this.listener.onTime12_24StatusChanged(i);
            }
        }
    }

}
