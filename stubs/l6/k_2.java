// Stand-in for Firebase Realtime Database's internal Utilities (obfuscated l6.k_2): c = hardAssert.
package l6;

public final class k_2 {
    private k_2() {
    }

    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
