package us.zoom.proguard;

import us.zoom.sdk.PhoneHelper;

/** Calls to and from phones for the meeting. */
public class PhoneHelperImpl implements PhoneHelper {
    /** The meeting offers phone numbers for its audio (its other tele-conference info). */
    @Override
    public boolean isDialOutSupported() {
        com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto info =
                com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMeetingItem();
        return info != null && !info.getOtherTeleConfInfo().isEmpty();
    }
}
