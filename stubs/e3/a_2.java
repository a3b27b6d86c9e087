// Stand-in for Glide's HttpGlideUrlLoader (obfuscated e3.a_2): loads URLs, caching resolved models.
package e3;

import d3.o_2;
import d3.q_2;

public class a_2 implements q_2 {
    public final o_2 a;

    public a_2(o_2 modelCache) {
        this.a = modelCache;
    }
}
