// Stand-in for Compose UI's Key equality (obfuscated q0.a_2).
package q0;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(long key, long other) {
        return key == other;
    }
}
