// Stands in for the type-resolver library's immutable table of type-variable mappings.
package cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypeCache {
    public static final TypeCache DEFAULT = new TypeCache(Collections.emptyMap());

    private final Map<Object, Object> map;

    public TypeCache(Map<?, ?> map) {
        this.map = new HashMap<>(map);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
