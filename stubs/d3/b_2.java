// Stand-in for Glide's ResourceLoader (obfuscated d3.b_2): turns a resource id into a Uri for the wrapped loader.
package d3;

import android.content.res.Resources;

public class b_2 implements q_2 {
    public final Resources a;
    public final q_2 b;

    public b_2(Resources resources, q_2 uriLoader) {
        this.a = resources;
        this.b = uriLoader;
    }
}
