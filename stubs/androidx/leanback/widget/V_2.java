// Stand-in for Leanback's internal WindowAlignment.Axis (obfuscated V_2): i size, j padding at the low end, k padding at the high end.
package androidx.leanback.widget;

public class V_2 {
    public int i;
    public int j;
    public int k;
}
