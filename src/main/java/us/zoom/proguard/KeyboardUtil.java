package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard helpers. */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    /** Shows the soft keyboard for the view (flags as InputMethodManager.showSoftInput takes them). */
    public static void showSoftKeyboard(Activity activity, View view, int flags) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }
}
