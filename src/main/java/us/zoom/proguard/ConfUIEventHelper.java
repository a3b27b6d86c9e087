/*
 * Keeps a static registry from command type to the handlers registered for it. register adds a
 * handler to each type's set, unregister takes it out, and dispatch calls every handler of the
 * command's type, returning whether any handled it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Registers screens' handlers for meeting UI commands by type, and hands each command sent to the handlers of its type. */
public final class ConfUIEventHelper {
    /**
     * Concurrent map and copy-on-write sets let dispatch iterate while handlers are registered or
     * removed on other threads; each loop walks a snapshot.
     */
    private static final Map<ZmConfUICmdType, Set<WeakUIHandler<?>>> handlers = new ConcurrentHashMap<>();

    private ConfUIEventHelper() {
    }

    public static void register(Object owner, ZmUISessionType sessionType, WeakUIHandler<?> handler,
                                Set<ZmConfUICmdType> types) {
        if (handler == null || types == null) {
            return;
        }
        for (ZmConfUICmdType type : types) {
            // Being a set, a handler registered twice for a type is stored and called once.
            handlers.computeIfAbsent(type, t -> new CopyOnWriteArraySet<>()).add(handler);
        }
    }

    public static void unregister(Object owner, ZmUISessionType sessionType, WeakUIHandler<?> handler,
                                  Set<ZmConfUICmdType> types, boolean clearPending) {
        if (handler == null || types == null) {
            return;
        }
        for (ZmConfUICmdType type : types) {
            Set<WeakUIHandler<?>> set = handlers.get(type);
            if (set != null) {
                set.remove(handler);
            }
        }
    }

    /** The meeting sends a command; true when a handler handled it. */
    public static <T> boolean dispatch(ConfUICommand<T> command) {
        boolean handled = false;
        Set<WeakUIHandler<?>> set = handlers.get(command.getInfo().getType());
        if (set != null) {
            for (WeakUIHandler<?> handler : set) {
                // The non-short-circuit |= lets every handler get the command even after one
                // returns true.
                handled |= handler.handleUICommand(command);
            }
        }
        return handled;
    }
}
