// Stands in for a shrinker-outlined check on a listener taken from a collection.
package util;

import java.util.Objects;

public final class Casts {
    private Casts() {
    }

    public static void checkListener(Object listener) {
        Objects.requireNonNull(listener, "listener");
    }
}
