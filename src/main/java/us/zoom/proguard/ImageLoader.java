package us.zoom.proguard;

/** The SDK's image loader (c sets it up, once). */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private boolean ready;

    public static ImageLoader b() {
        return INSTANCE;
    }

    public void c() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
