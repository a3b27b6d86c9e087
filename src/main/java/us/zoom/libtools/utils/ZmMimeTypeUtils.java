package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Clipboard helpers. */
public final class ZmMimeTypeUtils {
    private ZmMimeTypeUtils() {
    }

    /**
     * Puts the text on the clipboard under the label; with html it is copied as HTML text, and a
     * uri is added as a second item. Returns false when there is no context or clipboard.
     */
    public static boolean copyText(Context context, String label, CharSequence text, String html,
                                   android.net.Uri uri, boolean sensitive) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        ClipData clip = html != null ? ClipData.newHtmlText(label, text, html) : ClipData.newPlainText(label, text);
        if (uri != null) {
            clip.addItem(new ClipData.Item(uri));
        }
        if (sensitive) {
            android.os.PersistableBundle extras = new android.os.PersistableBundle();
            extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
            clip.getDescription().setExtras(extras);
        }
        cm.setPrimaryClip(clip);
        return true;
    }

    /** Asks the media scanner to index the image file so that it shows up in the gallery. */
    public static void scanImageFile(Context context, java.io.File file) {
        if (context == null || file == null) {
            return;
        }
        android.media.MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()},
                new String[] {"image/*"}, null);
    }
}
