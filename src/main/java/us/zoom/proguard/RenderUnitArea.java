/*
 * Holds a fixed rectangle for a render unit: left and top offsets from the view's top left, plus
 * width and height, all set once at construction.
 */
package us.zoom.proguard;

/** The area a render unit occupies in its view. */
public class RenderUnitArea {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public RenderUnitArea(RenderArea area) {
        // Copies the four int fields, so later changes to the mutable RenderArea do not reach this
        // object.
        this(area.left, area.top, area.width, area.height);
    }

    public RenderUnitArea(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
