package us.zoom.proguard;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** True for null or a collection without elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
