package us.zoom.bridge.core;

/** Finds the implementation of a module service interface; null when none is registered. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        return ServiceFactory.getService(serviceClass);
    }
}
