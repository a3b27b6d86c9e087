// Stand-in for Compose UI's TextUnitType equality (obfuscated Q0.o_2).
package Q0;

public final class o_2 {
    private o_2() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }
}
