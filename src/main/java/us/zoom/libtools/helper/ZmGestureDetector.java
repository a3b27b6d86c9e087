package us.zoom.libtools.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Gesture detector that hands touch events to a platform GestureDetector. */
public class ZmGestureDetector {
    private final GestureDetector detector;

    public ZmGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    /** Returns true when the listener consumed the event. */
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
