package us.zoom.proguard;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window insets helpers for views. */
public final class ViewInsetsUtils {
    private ViewInsetsUtils() {
    }

    /** Gets each insets dispatch with the view's padding as it was when the listener was set. */
    public interface OnApplyInsets {
        void onApply(View view, WindowInsetsCompat insets, Rect initialPadding);
    }

    /** Sets the view's insets listener; the insets are passed on to children unconsumed. */
    public static void doOnApplyWindowInsets(View view, OnApplyInsets block) {
        Rect initialPadding = new Rect(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            block.onApply(v, insets, initialPadding);
            return insets;
        });
        // Asks for a dispatch now if the view is already attached; otherwise one comes on attach.
        if (view.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
