package us.zoom.proguard;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** Told when a page asks to pick files (an input of type file), and of the picked files. */
public interface WebLoadListener {
    /** The page asks for files; fileChooserCallback must be answered (null when nothing is picked). */
    void handleFileChooser(ValueCallback<Uri[]> fileChooserCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /** The files picked for the page's last request, or null. */
    void fileChooserCallback(Uri[] uris);
}
