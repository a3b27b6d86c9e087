// Stands in for core's AutoScrollHelper.ClampedScroller (obfuscated a_2): start e, last delta time f, stop g (-1 running),
// value at stop h, ramp-down i ms, velocity d (px per ms); a() is the ramp value 0..1.
package androidx.core.widget;

public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;
    public int rampUp = 500;

    public float a(long now) {
        if (now < e) {
            return 0.0F;
        }
        if (g < 0L || now < g) {
            return Math.min(1.0F, (now - e) / (float) Math.max(1, rampUp));
        }
        return h * (1.0F - Math.min(1.0F, (now - g) / (float) Math.max(1, i)));
    }
}
