// Stands in for the type-resolver library's factory of type variables with new bounds.
package generics;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.AnnotatedType;
import java.lang.annotation.Annotation;

public final class ParameterizedTypes {
    private ParameterizedTypes() {}

    public static <D extends GenericDeclaration> TypeVariable<D> typeVariable(D declaration, String name, Type[] bounds) {
        return new TypeVariable<D>() {
            public Type[] getBounds() { return bounds.clone(); }
            public D getGenericDeclaration() { return declaration; }
            public String getName() { return name; }
            public AnnotatedType[] getAnnotatedBounds() { return new AnnotatedType[0]; }
            public <T extends Annotation> T getAnnotation(Class<T> c) { return null; }
            public Annotation[] getAnnotations() { return new Annotation[0]; }
            public Annotation[] getDeclaredAnnotations() { return new Annotation[0]; }
            @Override public String toString() { return name; }
        };
    }
}
