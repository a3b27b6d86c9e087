package us.zoom.libtools.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Gesture detector that hands touch events to a platform GestureDetector and, when a drag listener is set,
 * reports drags: began once the finger moved past the touch slop, then every move with the offset from the
 * start, then finished on release or cancel.
 */
public class ZmGestureDetector {
    private GestureDetector detector;
    private final int touchSlop;
    private OnGestureListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    /** Drag callbacks; offsets are from the point where the finger went down. */
    public interface OnGestureListener {
        void onDragBegan(float x, float y);

        void onDragging(float offsetX, float offsetY, float x, float y);

        void onDragFinished(float x, float y);
    }

    /** A drag listener that ignores every callback; override the ones needed. */
    public static class SimpleOnGestureListener implements OnGestureListener {
        @Override
        public void onDragBegan(float x, float y) {
        }

        @Override
        public void onDragging(float offsetX, float offsetY, float x, float y) {
        }

        @Override
        public void onDragFinished(float x, float y) {
        }
    }

    public ZmGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ZmGestureDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(OnGestureListener listener) {
        dragListener = listener;
    }

    /** Returns true when the listener consumed the event. */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector != null && detector.onTouchEvent(event);
        OnGestureListener listener = dragListener;
        if (listener == null) {
            return handled;
        }
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                    listener.onDragBegan(downX, downY);
                }
                if (dragging) {
                    listener.onDragging(x - downX, y - downY, x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    listener.onDragFinished(x, y);
                }
                return true;
            default:
                return handled;
        }
    }
}
