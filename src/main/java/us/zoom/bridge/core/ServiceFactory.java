package us.zoom.bridge.core;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up the implementation of a module service interface. The first implementation found on
 * the class path is kept and returned on every later lookup; null when there is none.
 */
public final class ServiceFactory {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceFactory() {
    }

    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }
        Object service = services.get(serviceClass);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
            if (!found.hasNext()) {
                return null;
            }
            Object loaded = found.next();
            service = services.putIfAbsent(serviceClass, loaded);
            if (service == null) {
                service = loaded;
            }
        }
        return serviceClass.cast(service);
    }
}
