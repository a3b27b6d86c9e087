package us.zoom.proguard;

import android.graphics.Bitmap;

/** The engine side of a web container: told of browser crashes and of captured frames. */
public interface BrowserListener {
    /** reason 7 is a lost renderer. */
    void onBrowserCrashed(int reason, String url);

    void onCaptureOneFrameImage(Bitmap bitmap);
}
