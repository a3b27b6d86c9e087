// Stand-in for Leanback's package-private GridLayoutManager (obfuscated o_2): the fields and helpers that app code reaches.
package androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class o_2 extends RecyclerView.LayoutManager {
    /** Shared scratch rectangle. */
    public static final Rect U0 = new Rect();

    /** The grid view laid out. */
    public final RecyclerView g0;
    /** 0 horizontal, 1 vertical. */
    public int h0;
    public OrientationHelper i0;
    /** State and recycler of the layout pass in progress. */
    public RecyclerView.State j0;
    public RecyclerView.Recycler o0;
    /** Offset of adapter positions during pre-layout. */
    public int k0;
    /** Flags; the low two bits are the layout stage (1 = pre-layout). */
    public int p0;
    /** Focused position and its sub-position. */
    public int r0;
    public int s0;
    /** Pending focus move, or null. */
    public PendingMove u0;
    /** Visibility forced on added children, -1 for none. */
    public int x0 = -1;
    /** Scroll offset of the secondary axis. */
    public int y0;
    /** Number of rows. */
    public int I0 = 1;
    /** The grid: c is true when items flow from the high end. */
    public final Grid K0 = new Grid();
    /** Window alignment: E main axis, F secondary axis (both V_2). */
    public final Alignment M0 = new Alignment();
    /** Saved child states: D holds an androidx.collection.LruCache keyed by position, or null. */
    public final StateBundle R0 = new StateBundle();
    /** Size of each row on the secondary axis. */
    public int rowSize;

    public o_2(RecyclerView view) {
        this.g0 = view;
        this.i0 = OrientationHelper.createOrientationHelper(this, h0);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Start of a row on the secondary axis. */
    public int z(int row) {
        return row * rowSize;
    }

    /** Lays out a child from start to end on the main axis, at top on the secondary axis. */
    public void F(int row, int start, View view, int end, int top) {
        if (h0 == 0) {
            layoutDecoratedWithMargins(view, start, top, end, top + v(view));
        } else {
            layoutDecoratedWithMargins(view, top, start, top + w(view), end);
        }
    }

    /** Updates the scroll limits once items are laid out. */
    public void a0() {
        requestLayout();
    }

    /** Tells listeners the selected child changed. */
    public void r() {
    }

    /** Updates a child's alignment after it was laid out. */
    public void H(View view) {
    }

    /** Measured width of a child with its decorations. */
    public int w(View view) {
        return getDecoratedMeasuredWidth(view);
    }

    /** Measured height of a child with its decorations. */
    public int v(View view) {
        return getDecoratedMeasuredHeight(view);
    }

    /** Moves the focus by count items where it can; returns the part of count left. */
    public int L(int count, boolean preventScroll) {
        int target = Math.max(0, Math.min(getItemCount() - 1, r0 + count));
        int moved = target - r0;
        r0 = target;
        return count - moved;
    }

    /** True when the focus is at the last item. */
    public boolean D() {
        return r0 >= getItemCount() - 1;
    }

    /** True when the focus is at the first item. */
    public boolean C() {
        return r0 <= 0;
    }

    public static class Grid {
        public boolean c;
    }

    public static class Alignment {
        public Object E = new V_2();
        public Object F = new V_2();
    }

    public static class StateBundle {
        public Object D;
    }

    /** A focus move still to be made: t items (negative: backwards); s true while it is being set up. */
    public static class PendingMove {
        public final o_2 u;
        public boolean s;
        public int t;
        /** Target position. */
        public int a = RecyclerView.NO_POSITION;
        public boolean stopped;

        public PendingMove(o_2 layout, int count) {
            this.u = layout;
            this.t = count;
        }

        /** The laid-out child at position, or null. */
        public View b(int position) {
            return u.findViewByPosition(position);
        }

        /** Stops the move. */
        public void g() {
            stopped = true;
            u.u0 = null;
        }
    }
}
