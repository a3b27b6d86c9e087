// Stands in for the window library's proxy handler that passes accept(value) on to a consumer.
package windowlayout;

import consumers.LayoutConsumer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.internal.ClassReference;

/**
 * One-argument accept calls reach the consumer cast to the class; equals is proxy identity, and
 * unknown calls throw.
 */
public final class WindowLayoutProxyHandler implements InvocationHandler {
    private final ClassReference clazz;
    private final LayoutConsumer consumer;

    public WindowLayoutProxyHandler(ClassReference clazz, LayoutConsumer consumer) {
        this.clazz = clazz;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            consumer.accept(clazz.getJClass().cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) return proxy == args[0];
        if (name.equals("hashCode") && count == 0) return consumer.hashCode();
        if (name.equals("toString") && count == 0) return consumer.toString();
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + count);
    }
}
