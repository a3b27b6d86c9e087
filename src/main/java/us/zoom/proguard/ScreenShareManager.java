/*
 * Runs one process-wide screen capture. startShare keeps the user's projection grant and builds a
 * MediaProjection from it. The screen is mirrored into a virtual display that draws into an
 * ImageReader. Each frame the reader delivers becomes a bitmap, which is stored as the last frame
 * and sent to the share component. refreshShare rebuilds the display and reader at the current
 * screen size, and stopShare tears everything down. Every public method holds the instance lock;
 * onFrame takes it only to check sharing and store the frame.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import com.belrozo.videobox.VideoBoxApplication;

import java.nio.ByteBuffer;

import us.zoom.share.base.ShareComponent;

/**
 * Captures the device screen through the media projection the user granted and sends each frame
 * to the meeting's share; keeps the last frame and whether annotation runs on the capture.
 */
public final class ScreenShareManager {
    private static final ScreenShareManager INSTANCE = new ScreenShareManager();
    private boolean sharing;
    private boolean annotating;
    private long annotatingUserId;
    private Intent projectionData;
    private MediaProjection projection;
    private VirtualDisplay display;
    private ImageReader reader;
    private Bitmap lastFrame;

    public static ScreenShareManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSharing() {
        return sharing;
    }

    /** The last frame captured, or null before the first one. */
    public synchronized Bitmap getShareBitmap() {
        return lastFrame;
    }

    /** Starts capturing with the projection grant (the result data of the capture request). */
    public synchronized void startShare(Intent data) {
        // Drops any current display and reader first, so a repeated start does not leave the old
        // ones delivering frames.
        releaseCapture();
        // A projection built from an earlier grant is stopped; with the same grant object it is
        // kept and reused by startCapture.
        if (projection != null && data != projectionData) {
            projection.stop();
            projection = null;
        }
        projectionData = data;
        sharing = true;
        startCapture();
    }

    /** Restarts the capture, e.g. after the screen size changed. */
    public synchronized void refreshShare() {
        // Does nothing after stopShare, so a later size change does not restart capture.
        if (!sharing) {
            return;
        }
        releaseCapture();
        startCapture();
    }

    public synchronized void stopShare() {
        sharing = false;
        annotating = false;
        releaseCapture();
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        projectionData = null;
        lastFrame = null;
    }

    public synchronized void onAnnotateStartedUp(AnnotationStartEvent event) {
        // Follows the event's flag, so a start-up event with isStartUp false also clears
        // annotating.
        annotating = event.isStartUp();
        annotatingUserId = event.getUserId();
    }

    public synchronized void onAnnotateShutDown() {
        annotating = false;
        annotatingUserId = 0;
    }

    public synchronized boolean isAnnotating() {
        return annotating;
    }

    private void startCapture() {
        Context context = VideoBoxApplication.getGlobalContext();
        // Without a context or a grant no display or reader is created and no frames arrive.
        if (context == null || projectionData == null) {
            return;
        }
        if (projection == null) {
            MediaProjectionManager manager =
                    (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // The projection is created from the grant only when none is held, so refreshShare
            // reuses it.
            projection = manager == null ? null : manager.getMediaProjection(Activity.RESULT_OK, projectionData);
        }
        if (projection == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // The reader covers the full screen in RGBA_8888 and holds at most two images at once.
        reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(r -> onFrame(r, width, height), null);
        display = projection.createVirtualDisplay("screen-share", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
    }

    private void onFrame(ImageReader r, int width, int height) {
        Image image = r.acquireLatestImage();
        if (image == null) {
            return;
        }
        Bitmap frame;
        try {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            // Rows can be longer than width pixels. With width 1080, pixel stride 4 and row stride
            // 4352, the padding is 4352 - 4320 = 32 bytes, which is 8 extra pixels per row.
            int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
            // Sized to the padded row (1088 wide in that example) so copyPixelsFromBuffer can read
            // the whole buffer row by row.
            Bitmap padded = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            // Crops off the padding, keeping the left width-by-height pixels.
            frame = Bitmap.createBitmap(padded, 0, 0, width, height);
        } finally {
            // Closing the image hands it back to the reader; if images are not closed, the
            // two-image queue fills and no new frame can be acquired.
            image.close();
        }
        synchronized (this) {
            // A frame that arrives after stopShare is dropped, neither stored nor sent.
            if (!sharing) {
                return;
            }
            lastFrame = frame;
        }
        // Sending happens outside the lock.
        ShareComponent.INSTANCE.getShareCommonUtil().sendShareBitmap(frame);
    }

    /**
     * Releases the virtual display before closing the reader whose surface it draws into; the
     * projection is left running.
     */
    private void releaseCapture() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }
}
