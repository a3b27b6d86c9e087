package us.zoom.proguard;

/**
 * A rectangle in the video view, in pixels: where a share unit is drawn.
 */
public class SessionParams {
    public int left;
    public int top;
    public int width;
    public int height;

    public SessionParams(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "SessionParams{" + left + "," + top + " " + width + "x" + height + "}";
    }
}
