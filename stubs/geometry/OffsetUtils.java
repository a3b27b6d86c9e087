// Stands in for the UI toolkit's packed offset (x in the high 32 bits, y in the low 32 bits, as float bits).
package geometry;

public final class OffsetUtils {
    private OffsetUtils() {}

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
