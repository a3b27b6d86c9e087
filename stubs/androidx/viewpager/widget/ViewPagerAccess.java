// Reaches ViewPager's package-private setScrollState(int) and populate().
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
