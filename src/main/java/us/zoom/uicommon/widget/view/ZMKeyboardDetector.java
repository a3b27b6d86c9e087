package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that tells when the soft keyboard opens or closes: the window shrinking its height by more than a
 * quarter is the keyboard opening, growing back is it closing.
 */
public class ZMKeyboardDetector extends LinearLayout {
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClosed();
    }

    private KeyboardListener listener;
    private boolean keyboardOpen;

    public ZMKeyboardDetector(Context context) {
        super(context);
    }

    public ZMKeyboardDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh <= 0 || w != oldw) {
            return;
        }
        if (!keyboardOpen && h < oldh - oldh / 4) {
            keyboardOpen = true;
            if (listener != null) {
                listener.onKeyboardOpen();
            }
        } else if (keyboardOpen && h > oldh) {
            keyboardOpen = false;
            if (listener != null) {
                listener.onKeyboardClosed();
            }
        }
    }
}
