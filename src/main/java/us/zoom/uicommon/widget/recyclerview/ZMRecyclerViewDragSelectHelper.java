package us.zoom.uicommon.widget.recyclerview;

import android.view.View;

/**
 * Drag-select support for a RecyclerView: while dragging near the top or bottom edge the list
 * auto-scrolls. The edge hot zones are a fixed share of the list height and follow its size.
 */
public class ZMRecyclerViewDragSelectHelper {
    private final float hotspotRatio;
    private int topHotspotBottom;
    private int bottomHotspotTop;

    public ZMRecyclerViewDragSelectHelper(float hotspotRatio) {
        this.hotspotRatio = hotspotRatio;
    }

    /** Layout-change callback of the list: recomputes the hot zones when its height changed. */
    public static void b(ZMRecyclerViewDragSelectHelper helper, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        if (height == oldBottom - oldTop) {
            return;
        }
        int hotspotHeight = (int) (height * helper.hotspotRatio);
        helper.topHotspotBottom = v.getPaddingTop() + hotspotHeight;
        helper.bottomHotspotTop = height - v.getPaddingBottom() - hotspotHeight;
    }
}
