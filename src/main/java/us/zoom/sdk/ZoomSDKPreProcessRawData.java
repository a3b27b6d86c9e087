package us.zoom.sdk;

import java.nio.ByteBuffer;

/**
 * One camera frame in I420 layout handed to a ZoomSDKPreProcessor: a full-size Y plane, then U
 * and V planes at half width and half height, rows packed without padding. Writes through the row
 * buffers change the frame that is sent.
 */
public class ZoomSDKPreProcessRawData {
    private final int width;
    private final int height;
    private final ByteBuffer yPlane;
    private final ByteBuffer uPlane;
    private final ByteBuffer vPlane;

    public ZoomSDKPreProcessRawData(int width, int height, ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane) {
        this.width = width;
        this.height = height;
        this.yPlane = yPlane;
        this.uPlane = uPlane;
        this.vPlane = vPlane;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Row lineNum of the Y plane, sharing the frame's memory, or null for a row outside the frame.
     */
    public ByteBuffer getYBuffer(int lineNum) {
        return row(yPlane, lineNum, width, height);
    }

    public ByteBuffer getUBuffer(int lineNum) {
        return row(uPlane, lineNum, (width + 1) / 2, (height + 1) / 2);
    }

    public ByteBuffer getVBuffer(int lineNum) {
        return row(vPlane, lineNum, (width + 1) / 2, (height + 1) / 2);
    }

    private static ByteBuffer row(ByteBuffer plane, int lineNum, int stride, int rows) {
        if (plane == null || lineNum < 0 || lineNum >= rows) {
            return null;
        }
        ByteBuffer copy = plane.duplicate();
        copy.clear();
        copy.position(lineNum * stride);
        copy.limit(lineNum * stride + stride);
        return copy.slice();
    }
}
