package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;

/** Opens the out-of-meeting whiteboard (its dashboard) for the whiteboard tab. */
public final class WhiteboardHelper {
    /** ZMPtWbFragment's from-type for the whiteboard tab. */
    public static final int FROM_TAB = 2;

    private WhiteboardHelper() {
    }

    /** The dashboard's URL on the account's web domain; "" while no account is signed on to the web. */
    public static String getNavigationTarget() {
        ZmPTApp app = ZmPTApp.getInstance();
        String domain = app.getSdkApp().getDomain();
        if (!app.getLoginApp().isWebSignedOn() || domain == null || domain.isEmpty()) {
            return "";
        }
        return (domain.contains("://") ? domain : "https://" + domain) + "/wb/dashboard";
    }

    /** Opens the whiteboard page at url over from's screen. */
    public static void navigate(Fragment from, String url) {
        FragmentActivity activity = from.getActivity();
        if (activity instanceof ZMActivity) {
            ZMPtWbFragment.show((ZMActivity) activity, url, FROM_TAB);
        }
    }
}
