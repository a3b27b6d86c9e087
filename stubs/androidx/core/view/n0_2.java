// Stands in for the UI toolkit's Size(width, height) packing into one long (see geometry.SizeUtils).
package androidx.core.view;

public class n0_2 {
    protected n0_2() {}

    public static long b(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
