package us.zoom.proguard;

/** A rectangle in a render view, in pixels from the view's top left. */
public class RenderArea {
    public int left;
    public int top;
    public int width;
    public int height;

    public RenderArea(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return "RenderArea(" + left + ", " + top + ", " + width + "x" + height + ")";
    }
}
