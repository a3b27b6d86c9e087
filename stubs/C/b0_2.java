// Stand-in for a library-internal pair (obfuscated C.b0_2): two values read as fields B and D.
package C;

public class b0_2 {
    public Object B;
    public Object D;

    public b0_2(Object first, Object second) {
        this.B = first;
        this.D = second;
    }
}
