package us.zoom.proguard;

/** Receives the result of an app-open request that the native app engine answers later. */
public interface ZappOpenAppCallback {
    /** errorCode is 0 when the app opened. */
    void onOpenAppResult(int errorCode);

    /** The engine answered the request with the app's context; a caller that does not wait for one ignores it. */
    default void onZappContextLoaded(us.zoom.zapp.protos.ZappProtos.ZappContext context) {
    }

    /**
     * The engine checked url, which appId is to open: ok when it may load in the app's web view;
     * postTokens are the headers to load it with.
     */
    default void onVerifyUrlResult(String appId, String url, boolean ok, java.util.Map<String, String> postTokens) {
    }
}
