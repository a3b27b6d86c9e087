// Stands in for the JSON library's description of a constructor: Class(ParamType, ...).
package reflection;

import java.lang.reflect.Constructor;

public final class ConstructorFormatter {
    private ConstructorFormatter() {}

    public static String format(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
