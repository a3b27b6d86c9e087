// Stands in for the UI toolkit's key equality (two packed keys match when equal).
package keys;

public final class KeyMatcher {
    private KeyMatcher() {}

    public static boolean matches(long a, long b) {
        return a == b;
    }
}
