// Stand-in for a library-internal class (obfuscated p5.e_2, merged: the int picks the kind), API 28 and later.
package p5;

public class e_2 {
    public final int a;

    public e_2(int kind) {
        this.a = kind;
    }
}
