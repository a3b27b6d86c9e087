package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;

/** Opens a web page of the account (settings, help) for the user; the title names it for the page's host. */
public final class WebPageUtils {
    private WebPageUtils() {
    }

    public static boolean openInActivity(ZMActivity activity, String url, String title) {
        Logger2.e("WebPageUtils", "open " + title);
        return ExternalLinkUtils.openUrl(activity, url);
    }

    /** False when the fragment is not attached. */
    public static boolean openInFragment(Fragment fragment, String url, String title) {
        return fragment.getActivity() instanceof ZMActivity
                && openInActivity((ZMActivity) fragment.getActivity(), url, title);
    }
}
