package us.zoom.proguard;

import androidx.lifecycle.Observer;

/**
 * Asks to be told when the page closes the web view with id webviewId ("all" matches every id).
 * The callback receives the id named by the page.
 */
public final class CloseWebViewRequest {
    public static final String ALL = "all";

    private final String webviewId;
    private final Observer<Object> callback;

    public CloseWebViewRequest(String webviewId, Observer<Object> callback) {
        this.webviewId = webviewId;
        this.callback = callback;
    }

    public String getWebviewId() {
        return webviewId;
    }

    /** True when a close of targetId (empty for every web view) concerns this request. */
    public boolean matches(String targetId) {
        return targetId == null || targetId.isEmpty() || ALL.equals(webviewId) || targetId.equals(webviewId);
    }

    public void notifyClosed(String targetId) {
        if (callback != null) {
            callback.onChanged(targetId);
        }
    }
}
