/*
 * Draws a target view into a new bitmap on the main looper, either once or again at each interval
 * from the params until stopped, and hands each frame to the callback. Only the latest frame is
 * kept; it is released when the next frame is taken or when release is called. The running flag
 * gates the self-posting task, and stop clears both the flag and any pending post.
 */
package us.zoom.libtools.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import us.zoom.proguard.ScreenShotParams;

/**
 * Captures a view into bitmaps on the main thread: one frame, or one every interval until stopped.
 * Each frame goes to the callback as a ShotResult.
 */
public final class ScreenShotInst {
    /** Receives each captured frame. */
    public interface ShotCallback {
        void onShot(ShotResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View target;
    private Context context;
    /**
     * Holds default params until setParams replaces them; the interval is read at each scheduling,
     * so a change takes effect at the next wait.
     */
    private ScreenShotParams params = new ScreenShotParams.Builder().build();
    private ShotCallback callback;
    private ShotResult lastResult;
    private boolean running;

    /**
     * Re-posts itself only for LOOP and only while still running. Because running is checked again
     * after the capture, a stop called from inside onShot ends the loop. A ONCE run clears running
     * after its frame.
     */
    private final Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            captureOnce();
            if (running && type == ShotType.LOOP) {
                handler.postDelayed(this, params.getIntervalMs());
            } else {
                running = false;
            }
        }
    };
    private ShotType type = ShotType.ONCE;

    public ScreenShotInst(View target) {
        this.target = target;
    }

    public void setParams(ScreenShotParams.Builder builder) {
        this.params = builder.build();
    }

    public void attach(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    /** Starts capturing; immediately takes the first frame now, otherwise after one interval. */
    public void start(ShotCallback callback, ShotType type, boolean immediately) {
        this.callback = callback;
        this.type = type;
        running = true;
        // Removes any pending post, so a second start does not leave two capture chains running.
        handler.removeCallbacks(captureTask);
        if (immediately) {
            handler.post(captureTask);
        } else {
            // Without immediately, the first frame waits one interval, even for ONCE.
            handler.postDelayed(captureTask, params.getIntervalMs());
        }
    }

    /** Stops capturing; clearCallback also drops the callback. */
    public void stop(boolean clearCallback) {
        running = false;
        handler.removeCallbacks(captureTask);
        if (clearCallback) {
            callback = null;
        }
    }

    /** Frees the last frame; detach also forgets the view. */
    public void release(boolean detach) {
        // The callback received this same object, so a callback that keeps the bitmap must lock
        // it; an unlocked frame is recycled here.
        if (lastResult != null) {
            lastResult.release();
            lastResult = null;
        }
        if (detach) {
            target = null;
            context = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    private void captureOnce() {
        View view = target;
        // Views that are not laid out yet, with zero size, are skipped; a LOOP still re-posts and
        // tries again each interval.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Allocates a new ARGB_8888 bitmap per frame, at 4 bytes per pixel; for example 1080x1920
        // takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The previous frame is released before it is replaced; a locked one is left unrecycled
        // and simply no longer held here.
        if (lastResult != null) {
            lastResult.release();
        }
        lastResult = new ShotResult(bitmap);
        if (callback != null) {
            callback.onShot(lastResult);
        }
    }
}
