package us.zoom.proguard;

/** A web view wrapper kept for reuse by the next container that opens the same URL. */
public final class ReuseHolder {
    private final WebViewWrapper wrapper;
    private final long createdTime = System.currentTimeMillis();

    public ReuseHolder(WebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public WebViewWrapper getWrapper() {
        return wrapper;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
