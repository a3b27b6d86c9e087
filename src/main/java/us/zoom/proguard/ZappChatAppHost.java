package us.zoom.proguard;

/**
 * Hosts a chat app page: the page's callbacks for the app's requests (close, progress, errors),
 * its UI listener and the listener of its web views. It passes requests on only while enabled.
 */
public class ZappChatAppHost {
    /** What the app may ask of the page that hosts it. */
    public interface HostCallback {
        void dismissFragment();

        void showProgressBar();

        void hideProgressBar();

        /** The kind of summary the page shows (11 chat, 12 group, 36 second instance). */
        int getSmartSummaryType();

        void onCloseRequested();

        void showUnknownError();
    }

    private HostCallback hostCallback;
    private ZappUiListener uiListener;
    private ContainerManager.WebViewListener webViewListener;
    private boolean enabled;

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUiListener(ZappUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public ZappUiListener getUiListener() {
        return uiListener;
    }

    public void setWebViewListener(ContainerManager.WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public ContainerManager.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /** The callback to pass an app request to; null while disabled or unset. */
    public HostCallback getHostCallback() {
        return enabled ? hostCallback : null;
    }
}
