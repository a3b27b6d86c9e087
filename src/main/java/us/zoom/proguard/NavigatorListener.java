/*
 * Calls arrive from the hybrid engine either as protobuf parameter messages from ZmHybridProtos or
 * as plain values. The implementer carries them out on its web container and answers getUrl and
 * getHttpsHeaders.
 */
package us.zoom.proguard;

import us.zoom.hybrid.protos.ZmHybridProtos;

/** What the engine asks of a web container: loading, cookies, capture, script and page state. */
public interface NavigatorListener {
    String getUrl();

    void navigate(ZmHybridProtos.NavigateParam param);

    void navigateWithDomains(ZmHybridProtos.NavigateParamWithDomains param);

    void loadLocalPath(ZmHybridProtos.LocalPathInfo info);

    void sendJs(String js);

    void reload2();

    void addCookie(String url, String value, String domain);

    /**
     * Unlike addCookie, this passes the cookie's name and attributes as separate arguments.
     */
    void addCookieFull(String name, String value, String domain, String path, boolean secure, boolean httpOnly);

    void removeCookies();

    void startCapture(int fps, long width, long height);

    void stopCapture();

    ZmHybridProtos.HttpsHeaders getHttpsHeaders();

    void setBackground(int color);

    void showErrorPage(ZmHybridProtos.ShowErrorPageParam param);

    void onEnabledChanged(boolean enabled);

    void onEvent(String source, String type, boolean viaUserGesture);

    void onPermissionsResult(String[] permissions);

    /**
     * Reports a saved cookie as name, url, value, an order different from addCookie's parameters.
     */
    void onCookieSaved(String name, String url, String value);
}
