package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** The profile of the signed-in user: kept from sign-in, given out only while the user is signed in. */
public final class UserProfileProvider {
    private static volatile PTUserProfile profile;

    private UserProfileProvider() {
    }

    /** Sign-in records the user's profile (null on sign-out). */
    public static void setUserProfile(PTUserProfile userProfile) {
        profile = userProfile;
    }

    public static PTUserProfile getUserProfile() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn() ? profile : null;
    }
}
