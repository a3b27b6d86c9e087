package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard helpers. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * Hides the soft keyboard shown for view's window (flags as for
     * InputMethodManager.hideSoftInputFromWindow); false when nothing was hidden.
     */
    public static boolean hideKeyboard(Context context, View view, int flags) {
        if (context == null || view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
