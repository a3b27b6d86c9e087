package us.zoom.proguard;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Asks the media scanner to index file so that it shows up in the media store. */
    public static void scanFile(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null, null);
    }
}
