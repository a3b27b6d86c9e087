package us.zoom.proguard;

import java.io.File;

/** Checks files the web apps ask about. */
public final class FileStatusUtils {
    private FileStatusUtils() {
    }

    /** True when filePath names an existing, readable file. */
    public static boolean checkFileStatus(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.canRead();
    }
}
