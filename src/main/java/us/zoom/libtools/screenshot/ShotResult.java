package us.zoom.libtools.screenshot;

import android.graphics.Bitmap;

/** One captured frame. A locked frame is not recycled by release until it is unlocked. */
public final class ShotResult {
    private Bitmap bitmap;
    private boolean locked;

    public ShotResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    /** Frees the frame's bitmap unless it is locked. */
    public void release() {
        if (locked || bitmap == null) {
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
