package us.zoom.proguard;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/** An offline web app unpacked on disk: its folder, its index page and the loader that opens it. */
public final class OfflineApp {
    private final File rootDir;
    private final String indexFile;
    private final String homePath;
    private final String localDomain;
    private final Loader loader = new Loader();

    OfflineApp(File rootDir, String indexFile, String homePath, String localDomain) {
        this.rootDir = rootDir;
        this.indexFile = indexFile;
        this.homePath = homePath;
        this.localDomain = localDomain;
    }

    public File getRootDir() {
        return rootDir;
    }

    public String getLocalDomain() {
        return localDomain;
    }

    /** The file URL of the index page, under homePath when one is set. */
    public String getUrl() {
        File dir = homePath == null || homePath.isEmpty() ? rootDir : new File(rootDir, homePath);
        return Uri.fromFile(new File(dir, indexFile)).toString();
    }

    public Loader getLoader() {
        return loader;
    }

    /** Lets a web view read the app's files. */
    public final class Loader {
        private String attachedPath;

        public void attach(String path, WebView webView, boolean allowFileAccess) {
            attachedPath = path;
            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(allowFileAccess);
        }

        public String getAttachedPath() {
            return attachedPath;
        }
    }
}
