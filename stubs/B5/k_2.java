// Stand-in for ViewPager2's internal accessibility provider (obfuscated B5.k_2): F is the ViewPager2 it serves.
package B5;

public class k_2 {
    public Object F;

    public k_2(Object viewPager) {
        this.F = viewPager;
    }
}
