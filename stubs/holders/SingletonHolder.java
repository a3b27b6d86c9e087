// Stands in for two library holders merged under one name: the core library's API 31 ContentInfo wrapper,
// and the type-resolver library's resolver over a table of type-variable mappings.
package holders;

import android.view.ContentInfo;
import generics.TypeContext;
import generics.TypeVariableKey;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class SingletonHolder {
    public final Object value;
    public final int kind;

    public SingletonHolder(ContentInfo info) {
        this.value = info;
        this.kind = 0;
    }

    public SingletonHolder(TypeContext context, int kind) {
        this.value = context;
        this.kind = kind;
    }

    public Type resolve(Type type) {
        if (type instanceof TypeVariable) {
            Type mapped = ((TypeContext) value).get(new TypeVariableKey((TypeVariable<?>) type));
            return mapped == null ? type : resolve(mapped);
        }
        return type;
    }

    public Type[] resolveAll(Type[] types) {
        Type[] out = new Type[types.length];
        for (int i = 0; i < types.length; i++) out[i] = resolve(types[i]);
        return out;
    }
}
