// Stands in for the type-resolver library's key of a type variable (declaration and name).
package generics;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

public final class TypeVariableKey {
    private final TypeVariable<?> var;

    public TypeVariableKey(TypeVariable<?> var) {
        this.var = var;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeVariableKey
                && ((TypeVariableKey) o).var.getGenericDeclaration().equals(var.getGenericDeclaration())
                && ((TypeVariableKey) o).var.getName().equals(var.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(var.getGenericDeclaration(), var.getName());
    }
}
