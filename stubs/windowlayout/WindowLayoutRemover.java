// Stands in for the window library's subscription that removes a registered listener proxy.
package windowlayout;

import java.lang.reflect.Method;

public final class WindowLayoutRemover {
    public final Method removeMethod;
    public final Object owner;
    public final Object listener;

    public WindowLayoutRemover(Method removeMethod, Object owner, Object listener) {
        this.removeMethod = removeMethod;
        this.owner = owner;
        this.listener = listener;
    }
}
