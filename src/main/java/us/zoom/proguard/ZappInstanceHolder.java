package us.zoom.proguard;

/**
 * Keeps the app instance that is running now; null while none is. getInstance and
 * getCurrentInstance are the two names callers use for the same lookup.
 */
public final class ZappInstanceHolder {
    private static volatile ZappInstance sInstance;

    private ZappInstanceHolder() {
    }

    public static ZappInstance getInstance() {
        return sInstance;
    }

    public static ZappInstance getCurrentInstance() {
        return sInstance;
    }

    /** Makes instance the current one (null when it ends). */
    public static void setInstance(ZappInstance instance) {
        sInstance = instance;
    }
}
