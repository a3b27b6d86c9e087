// Stands in for Compose UI's AndroidComposeView (javac cannot read its class file): the last motion event L0, the
// time M0 to replay it at, and y() that dispatches a copy of it with another action.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class MotionReplayView extends View {
    public MotionEvent L0;
    public long M0;

    public MotionReplayView(Context context) {
        super(context);
    }

    public void y(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        copy.setLocation(event.getX(), event.getY());
        try {
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
                dispatchGenericMotionEvent(copy);
            } else {
                dispatchTouchEvent(copy);
            }
        } finally {
            copy.recycle();
        }
    }
}
