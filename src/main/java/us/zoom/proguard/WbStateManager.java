package us.zoom.proguard;

/** The meeting whiteboard canvas state of the process: whether a canvas is shown, a pending open, the URL to retry. */
public final class WbStateManager {
    private static boolean canvasActive;
    private static boolean pending;
    private static String retryUrl;

    private WbStateManager() {
    }

    public static synchronized void setCanvasActive(boolean active) {
        canvasActive = active;
    }

    /** A whiteboard waits to be opened. */
    public static synchronized boolean isPending() {
        return pending;
    }

    public static synchronized void setPending(boolean value) {
        pending = value;
    }

    /** The URL the canvas loaded last, which a retry loads again; null before any. */
    public static synchronized String getRetryUrl() {
        return retryUrl;
    }

    public static synchronized void setRetryUrl(String url) {
        retryUrl = url;
    }
}
