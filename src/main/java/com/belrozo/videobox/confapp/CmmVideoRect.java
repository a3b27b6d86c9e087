/*
 * Holds a rectangle's four edges in pixels, set once in the constructor and read through one
 * getter each; the constructor does not check that left ≤ right or top ≤ bottom.
 */
package com.belrozo.videobox.confapp;

/** Where a video is drawn, in pixels. */
public class CmmVideoRect {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CmmVideoRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
