package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.sdk.IMeetingArchiveConfirmHandler;

/**
 * Asks the user to agree to the meeting being archived; declining leaves the meeting.
 */
public class ArchiveConfirmHandlerImpl implements IMeetingArchiveConfirmHandler {
    /** Non-zero when the archive goes to the same identity provider as this user's account. */
    private final long onSameIDP;

    public ArchiveConfirmHandlerImpl(long onSameIDP) {
        this.onSameIDP = onSameIDP;
    }

    @Override
    public String getArchiveConfirmTip() {
        return onSameIDP != 0
                ? "This meeting is being archived by your organization."
                : "This meeting is being archived by the host's organization.";
    }

    /** Agreeing joins the meeting as archived; declining leaves it. */
    @Override
    public boolean joinWithArchive(boolean startArchive) {
        if (startArchive) {
            return true;
        }
        return ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(true) == 0;
    }
}
