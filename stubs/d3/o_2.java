// Stand-in for Glide's ModelCache (obfuscated d3.o_2): remembers models already resolved.
package d3;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
