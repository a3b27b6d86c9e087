package us.zoom.proguard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Process-wide services, created once per provider on first use. */
public final class ServiceHelper {
    private static final Map<Object, Object> services = new ConcurrentHashMap<>();

    private ServiceHelper() {
    }

    /** Creates a service the first time it is asked for. */
    public interface ServiceProvider<T> {
        T create();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(ServiceProvider<T> provider) {
        return (T) services.computeIfAbsent(provider, p -> provider.create());
    }

    /** Same as getService. */
    public static <T> T getInstance(ServiceProvider<T> provider) {
        return getService(provider);
    }
}
