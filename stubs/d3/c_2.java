// Stand-in for a Glide loader built from a converter (obfuscated d3.c_2, merged: the int picks the kind).
package d3;

public class c_2 implements q_2 {
    public final z_2 a;
    public final int b;

    public c_2(z_2 converter, int kind) {
        this.a = converter;
        this.b = kind;
    }
}
