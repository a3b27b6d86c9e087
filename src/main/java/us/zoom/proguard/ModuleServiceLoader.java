package us.zoom.proguard;

import us.zoom.bridge.core.ServiceFactory;

/** Looks up a module's service by its interface; null when no module provides it. */
public final class ModuleServiceLoader {
    private ModuleServiceLoader() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        return ServiceFactory.getService(serviceClass);
    }

    /** Same as getService. */
    public static <T> T load(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    /** Same as getService. */
    public static <T> T a(Class<T> serviceClass) {
        return getService(serviceClass);
    }
}
