// Stand-in for Firebase Realtime Database's internal QuerySpec (obfuscated n6.g_2): a path plus query parameters.
package n6;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class g_2 {
    /** Path of the queried node, segments joined by '/', "" for the root. */
    public final String a;
    /** Query parameters (orderBy, limits, ...); empty for a plain reference that loads all data. */
    public final Map<String, Object> b;

    public g_2(String path, Map<String, Object> params) {
        this.a = path;
        this.b = params;
    }

    /** QuerySpec.defaultQueryAtPath. */
    public static g_2 a(String path) {
        return new g_2(path, Collections.emptyMap());
    }

    /** QuerySpec.isDefault: no query parameters. */
    public boolean b() {
        return b.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof g_2)) return false;
        g_2 other = (g_2) o;
        return a.equals(other.a) && b.equals(other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return a + ":" + b;
    }
}
