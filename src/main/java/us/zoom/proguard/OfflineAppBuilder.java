/*
 * Configures an offline web app through chained setters, then opens it with load. For a zip, load
 * unpacks the archive into a folder named after it, reusing an earlier unpack unless replaceOld is
 * set. The app is returned only when the index file exists under the root, or under root/homePath
 * when a home path is set. A failed unpack removes the partial folder and gives null.
 */
package us.zoom.proguard;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Describes an offline web app (a folder, or a zip unpacked under the app's files in the attach
 * folder) and loads it: load gives the app, or null when its index file is missing.
 */
public final class OfflineAppBuilder {
    private final String filePath;
    private final String indexFile;
    private boolean replaceOld;
    private boolean zip;
    private String localDomain = "";
    /**
     * Never null, because the setter maps null to empty; an empty value means the index sits
     * directly in the root.
     */
    private String homePath = "";
    /**
     * Stays null until attach is called; load then unpacks into the files folder's offline_apps
     * subfolder.
     */
    private File unpackRoot;

    public OfflineAppBuilder(String filePath, String indexFile) {
        this.filePath = filePath;
        this.indexFile = indexFile;
    }

    public OfflineAppBuilder replaceOld(boolean replaceOld) {
        this.replaceOld = replaceOld;
        return this;
    }

    public OfflineAppBuilder zip(boolean zip) {
        this.zip = zip;
        return this;
    }

    public OfflineAppBuilder localDomain(String localDomain) {
        this.localDomain = localDomain == null ? "" : localDomain;
        return this;
    }

    public OfflineAppBuilder homePath(String homePath) {
        this.homePath = homePath == null ? "" : homePath;
        return this;
    }

    /** Zips are unpacked into folderName under the app's files folder. */
    public OfflineAppBuilder attach(Context context, String folderName) {
        this.unpackRoot = new File(context.getFilesDir(), folderName);
        return this;
    }

    /**
     * Returns the same builder; no setting is checked here, so problems surface only in load.
     */
    public OfflineAppBuilder build() {
        return this;
    }

    /** Unpacks (for a zip) and opens the app at path; null when it cannot be read. */
    public OfflineApp load(Object callback, Context context, String path) {
        String source = path == null || path.isEmpty() ? filePath : path;
        if (source == null || indexFile == null) {
            return null;
        }
        File root = new File(source);
        if (zip) {
            File base = unpackRoot != null ? unpackRoot : new File(context.getFilesDir(), "offline_apps");
            // Drops a trailing .zip, so /sdcard/docs.zip unpacks into base/docs; a name without
            // the suffix is used as is.
            String name = root.getName().endsWith(".zip")
                    ? root.getName().substring(0, root.getName().length() - 4) : root.getName();
            File target = new File(base, name);
            try {
                // A missing folder is always unpacked. Clearing it first keeps files from an older
                // unpack from mixing with the new ones.
                if (replaceOld || !target.isDirectory()) {
                    deleteTree(target);
                    unzip(root, target);
                }
            } catch (IOException e) {
                Logger2.error("OfflineAppBuilder", "unzip failed: " + e.getMessage());
                // Removing the partial folder makes the next load unpack again instead of reusing
                // it.
                deleteTree(target);
                return null;
            }
            root = target;
        }
        File dir = homePath.isEmpty() ? root : new File(root, homePath);
        // The index is looked for under homePath, but OfflineApp is still given the unpacked root.
        if (!new File(dir, indexFile).isFile()) {
            return null;
        }
        return new OfflineApp(root, indexFile, homePath, localDomain);
    }

    private static void unzip(File zipFile, File target) throws IOException {
        // The trailing separator makes the prefix test exact: with target /files/app, an entry
        // resolving to /files/app2/x fails, though it starts with /files/app.
        String targetPath = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // Entries that would land outside the target folder are skipped.
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, which ends this copy before
                    // getNextEntry moves on.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static void deleteTree(File file) {
        // listFiles gives null for a plain file or a missing path, which stops the recursion;
        // children go first because File.delete only removes empty folders.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
