// Stand-in for Compose UI's TextUnit packing (obfuscated Q0.n_2): the unit type in bits 32-39, the float value in the low 32 bits.
package Q0;

public final class n_2 {
    private n_2() {
    }

    /** The unit type: 0 unspecified, 1L shl 32 sp, 2L shl 32 em. */
    public static long b(long packed) {
        return packed & 0xFF00000000L;
    }

    /** The float value. */
    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
