// Stand-in for Glide's MultiModelLoaderFactory (obfuscated d3.w_2): factories by model and data class.
package d3;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    private final List<Object[]> entries = new ArrayList<>();

    public void a(Class<?> model, Class<?> data, r_2 factory) {
        entries.add(new Object[] {model, data, factory});
    }

    /** The loader for model and data built by the first factory added for them. */
    public q_2 b(Class<?> model, Class<?> data) {
        for (Object[] e : entries) {
            if (((Class<?>) e[0]).isAssignableFrom(model) && ((Class<?>) e[1]).isAssignableFrom(data)) {
                return ((r_2) e[2]).build(this);
            }
        }
        throw new IllegalStateException("No loader for " + model + " -> " + data);
    }
}
