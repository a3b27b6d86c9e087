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

    /** File categories by mime type: 1 image, 2 audio, 3 text, 4 other application data, 5 video, 0 unknown. */
    public static int getFileCategory(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            return 0;
        }
        String type = mimeType.toLowerCase(java.util.Locale.ROOT);
        if (type.startsWith("image/")) {
            return 1;
        }
        if (type.startsWith("audio/")) {
            return 2;
        }
        if (type.startsWith("text/")) {
            return 3;
        }
        if (type.startsWith("video/")) {
            return 5;
        }
        return type.startsWith("application/") ? 4 : 0;
    }

    /** Whether the file at path is a video, judged by the mime type of its extension. */
    public static boolean isVideoFile(String path, Context context) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return getFileCategory(mime) == 5;
    }

    /** Puts the plain text on the clipboard; false when there is no context, text or clipboard. */
    public static boolean copyText(Context context, CharSequence text) {
        return copyText(context, "", text, null, null, false);
    }

    /** How a calendar event repeats. */
    public enum EventRepeatType {
        NONE, DAILY, WEEKLY, BIWEEKLY, MONTHLY, YEARLY
    }
}
