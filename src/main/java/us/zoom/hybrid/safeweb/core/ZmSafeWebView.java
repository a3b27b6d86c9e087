package us.zoom.hybrid.safeweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView that hosts the SDK's web pages. */
public class ZmSafeWebView extends WebView {
    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
