package us.zoom.proguard;

/** Reads the value of a lazily created singleton (created on first read). */
public final class LazyHolder {
    private LazyHolder() {
    }

    public static Object get(kotlin.Lazy<?> lazy) {
        return lazy.getValue();
    }
}
