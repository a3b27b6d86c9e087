package us.zoom.proguard;

import java.util.Arrays;

import us.zoom.bridge.core.ServiceFactory;

/** Looks up a module service for a caller and logs the caller's method and arguments when it is missing. */
public final class ServiceLookupHelper {
    private ServiceLookupHelper() {
    }

    public static <T> T getService(String tag, String method, Object[] args, Class<T> serviceClass) {
        T service = ServiceFactory.getService(serviceClass);
        if (service == null) {
            Logger2.error(tag, method + Arrays.toString(args) + ": no " + serviceClass.getSimpleName());
        }
        return service;
    }
}
