package us.zoom.proguard;

/** The screen area a watermark is drawn over: left/top/right/bottom edges in pixels. */
public final class WatermarkArea {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public WatermarkArea(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int left() {
        return left;
    }

    public int top() {
        return top;
    }

    public int right() {
        return right;
    }

    public int bottom() {
        return bottom;
    }

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    /** Same as {@link #width()}, under the getter name the old watermark view reads. */
    public int getWidth() {
        return width();
    }
}
