package us.zoom.proguard;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.libtools.storage.PreferenceUtil;

/** The signed-in user's personal meeting ID (PMI) and the meetings list's tips that belong to the user. */
public final class PMIHelper {
    private PMIHelper() {
    }

    /** A signed-in user with a PMI the account has not turned off. */
    public static boolean canShowPMIButton() {
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        return profile != null && profile.getPMI() != 0 && !profile.isDisablePMI();
    }

    /** The PMI's meeting as the engine's meeting list keeps it; null without a PMI or such a meeting. */
    public static ScheduledMeetingItem getPMIItem() {
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        if (profile == null || profile.getPMI() == 0) {
            return null;
        }
        MeetingInfoProtos.MeetingInfoProto meeting =
                ZmPTApp.getInstance().getConfApp().getMeetingHelper().getMeetingItemByNumber(profile.getPMI());
        return meeting == null ? null : new ScheduledMeetingItem(meeting);
    }

    /** The preference key of the closed two-way calendar sync tip, one per user. */
    public static String getBiSyncTipsKey() {
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        return "calendar_bi_sync_tips_closed_" + (profile == null ? "" : profile.getUserID());
    }

    /** The user closed the two-way calendar sync tip: it stays closed for them. */
    public static void saveBiSyncTipsClosed() {
        PreferenceUtil.saveBooleanValue(getBiSyncTipsKey(), true);
    }
}
