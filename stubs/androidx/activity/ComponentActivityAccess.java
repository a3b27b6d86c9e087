// Reaches ComponentActivity's super.onBackPressed() (the obfuscated access$001; javac does not see the real synthetic accessor).
package androidx.activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ComponentActivityAccess {
    private ComponentActivityAccess() {
    }

    public static void access$001(ComponentActivity activity) {
        try {
            Method method = ComponentActivity.class.getDeclaredMethod("access$onBackPressed$s1027565324", ComponentActivity.class);
            method.invoke(null, activity);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Unlike a direct call, an Error from onBackPressed leaves here wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
