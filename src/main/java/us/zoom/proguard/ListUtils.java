package us.zoom.proguard;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new ArrayList holding the items; a null collection gives an empty list. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
