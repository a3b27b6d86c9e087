// Stand-in for a library-internal class (obfuscated v6.d_2, merged: the int picks the kind), before API 28.
package v6;

public class d_2 {
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }
}
