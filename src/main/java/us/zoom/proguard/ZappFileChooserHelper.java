package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

/**
 * Picks files for a web page's file input: opens the system chooser for the page's request and
 * hands the picked files (or null when cancelled) back to the page once.
 */
public final class ZappFileChooserHelper {
    /** The request code of the chooser; it differs from the lobby's QR codes (1000, 1001, 2006). */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1010;

    private ValueCallback<Uri[]> pendingCallback;

    public static int getRequestCode() {
        return REQUEST_CODE_FILE_CHOOSER;
    }

    /** Opens the chooser of params for the page; a request still waiting is answered null first. */
    public synchronized void showFileChooser(Fragment fragment, int requestCode, ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params) {
        fileChooserCallback(null);
        pendingCallback = callback;
        Intent intent = params != null ? params.createIntent() : null;
        if (intent == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            fileChooserCallback(null);
        }
    }

    /** The chooser's result: the picked files go to the waiting page. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return;
        }
        fileChooserCallback(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
    }

    /** Answers the waiting page with uris (null: nothing picked); later answers are dropped. */
    public synchronized void fileChooserCallback(Uri[] uris) {
        ValueCallback<Uri[]> callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
    }

    /** The chooser needs no permission of its own: a denied request leaves the page unanswered. */
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            fileChooserCallback(null);
        }
    }
}
