/*
 * A FrameLayout that carries an optional ScreenShotInst and stops its capturing when the layout
 * leaves the window.
 */
package us.zoom.libtools.screenshot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout whose content can be captured by the ScreenShotInst set on it. */
public class ZmShotLayout extends FrameLayout {
    private ScreenShotInst shotInst;

    public ZmShotLayout(Context context) {
        super(context);
    }

    public ZmShotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShotInst(ScreenShotInst shotInst) {
        this.shotInst = shotInst;
    }

    public ScreenShotInst getShotInst() {
        return shotInst;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shotInst != null) {
            // Stops capture so no frames are taken of a detached view; passing false keeps the
            // callback, and the last frame is not released here.
            shotInst.stop(false);
        }
    }
}
