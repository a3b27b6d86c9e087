// Stands in for the type-resolver library's table of known type-variable mappings.
package generics;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class TypeContext {
    private final Map<TypeVariableKey, Type> map;

    public TypeContext(Map<TypeVariableKey, Type> map) {
        this.map = new HashMap<>(map);
    }

    public Type get(TypeVariableKey key) {
        return map.get(key);
    }
}
