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

    /**
     * The root folder for downloads: the app's external files folder when external is set and it
     * exists, else its internal files folder; created when create is set. "" when there is none.
     */
    public static String getDownloadRoot(Context context, boolean external, boolean create) {
        if (context == null) {
            return "";
        }
        File root = external ? context.getExternalFilesDir(null) : null;
        if (root == null) {
            root = context.getFilesDir();
        }
        if (root == null) {
            return "";
        }
        if (create && !root.exists() && !root.mkdirs()) {
            return "";
        }
        return root.getAbsolutePath();
    }

    /** True when path names an existing file (not a folder). */
    public static boolean isFileExists(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return new File(path).isFile();
    }

    /**
     * True when name can be used as a single file name: not empty, not "." or "..", and without
     * path separators or characters file systems reject.
     */
    public static boolean isValidFileName(String name) {
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 0x20 || "/\\:*?\"<>|".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The app's private data folder (its external files folder when external is set and present);
     * created when create is set. null when there is none.
     */
    public static String getDataPath(Context context, boolean external, boolean create) {
        if (context == null) {
            return null;
        }
        File dir = external ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null || (create && !dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** The file's length in bytes, 0 when there is no such file. */
    public static long getFileSize(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** The last part of path (after the last '/'); "" for null. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The folder part of path (before the last '/'); "" when it has none. */
    public static String getParentPath(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /**
     * The app's cache folder (its external cache folder when external is set and present);
     * created when create is set. null when there is none.
     */
    public static String getCacheDirPath(Context context, boolean external, boolean create) {
        if (context == null) {
            return null;
        }
        File dir = external ? context.getExternalCacheDir() : null;
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null || (create && !dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** The authority of the app's FileProvider (declared in the manifest as <package>.fileprovider). */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
