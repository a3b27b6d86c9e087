/*
 * Static helper that fetches the user settings from the ZmPTApp singleton anew on each call.
 */
package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Reaches the signed-in user's account settings. */
public final class PTUserSettingHelper {
    private PTUserSettingHelper() {
    }

    public static PTUserSetting getUserSetting() {
        return ZmPTApp.getInstance().getUserSetting();
    }
}
