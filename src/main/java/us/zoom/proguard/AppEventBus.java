/*
 * Subscribers are kept as keys of a concurrent map, so registering twice leaves one entry. A post
 * may run while others register or unregister. Each event is delivered synchronously, by
 * reflection, on the thread that posts it.
 */
package us.zoom.proguard;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** App-wide event bus: registered objects get each posted event in their {@code @B5.g_2} methods whose parameter type fits it. */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    private final Map<Object, Boolean> subscribers = new ConcurrentHashMap<>();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber != null) {
            // ConcurrentHashMap rejects null keys, which is why null is filtered out first.
            subscribers.put(subscriber, Boolean.TRUE);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) {
            subscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        // The key view is weakly consistent, so a subscriber added during a post may or may not
        // get this event.
        for (Object subscriber : subscribers.keySet()) {
            for (Method m : subscriber.getClass().getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (m.isAnnotationPresent(B5.g_2.class) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        // invoke wraps a handler's own exception in InvocationTargetException,
                        // which is a ReflectiveOperationException. It therefore lands in the catch
                        // and ends delivery to every remaining method and subscriber.
                        m.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("event delivery failed: " + m, e);
                    }
                }
            }
        }
    }
}
