package us.zoom.proguard;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public final class ExternalLinkUtils {
    private ExternalLinkUtils() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** sp to pixels (follows the user's font scale), rounded. */
    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Display width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Display height in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen is in portrait orientation. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The app runs in night mode (the application's configuration); false before the app exists. */
    public static boolean isDarkMode() {
        Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
        if (context == null) return false;
        int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** Opens the link in the browser (or the app that handles it); false when nothing can open it. */
    public static boolean openUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /** The app shows its tablet layout (a large screen). */
    public static boolean isTabletMode() {
        return us.zoom.libtools.utils.ZmDeviceUtils.isTabletNew();
    }

    /** The FragmentActivity the view is shown in (unwrapping its context), null when none. */
    public static androidx.fragment.app.FragmentActivity getActivityFromView(android.view.View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof androidx.fragment.app.FragmentActivity) {
                return (androidx.fragment.app.FragmentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A key naming this fragment instance, for observers registered on its behalf. */
    public static String getFragmentKey(androidx.fragment.app.Fragment fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }
}
