package us.zoom.proguard;

/** Looks up a module's service by its interface; null when no module provides it. */
public final class ZmServiceFinder {
    private ZmServiceFinder() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        return ModuleServiceLoader.getService(serviceClass);
    }
}
