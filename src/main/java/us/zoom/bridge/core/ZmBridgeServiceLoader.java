package us.zoom.bridge.core;

/** Looks up a module's service by its interface; null when no module provides it. */
public final class ZmBridgeServiceLoader {
    private ZmBridgeServiceLoader() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        return ServiceFactory.getService(serviceClass);
    }
}
