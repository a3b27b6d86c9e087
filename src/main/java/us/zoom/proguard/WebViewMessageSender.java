package us.zoom.proguard;

import android.webkit.WebView;

import com.belrozo.videobox.whiteboardjs.WhiteboardJsMessage;

/** Sends a whiteboard message object to the page as its JSON. */
public final class WebViewMessageSender {
    private WebViewMessageSender() {
    }

    public static void send(WebView webView, WhiteboardJsMessage message) {
        WebViewJsSender.postMessage(webView, message.toJson());
    }
}
