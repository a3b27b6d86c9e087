/*
 * Finds the fragment activity behind a view's context and converts dp to pixels.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The FragmentActivity the view's context wraps, or null. */
    public static FragmentActivity getFragmentActivity(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps base contexts until a FragmentActivity appears. A context that is not a wrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int dpToPx(float dp) {
        // Uses the system display density: for example, 10 dp at density 2.625 gives 26.25, which
        // rounds to 26.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
