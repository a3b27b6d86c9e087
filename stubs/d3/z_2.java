// Stand-in for a Glide converter (obfuscated d3.z_2, merged: the int picks the kind).
package d3;

public class z_2 {
    public final int a;

    public z_2(int kind) {
        this.a = kind;
    }
}
