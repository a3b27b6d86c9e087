package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Services registered per screen (activity) under a name. */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<Object, Map<String, Object>> services = new WeakHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void registerService(Object owner, String name, Object service) {
        Map<String, Object> byName = services.get(owner);
        if (byName == null) {
            byName = new HashMap<>();
            services.put(owner, byName);
        }
        byName.put(name, service);
    }

    /** The service of the screen under the name, null when none is registered. */
    public synchronized Object getService(Object owner, String name) {
        Map<String, Object> byName = services.get(owner);
        return byName == null ? null : byName.get(name);
    }
}
