package us.zoom.proguard;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web client of a web container; also told of load progress. */
public class WbWebClient extends WebViewClient {
    /** Load progress of webView, 0 to 100. */
    public void onProgressChanged(WebView webView, int progress) {
    }
}
