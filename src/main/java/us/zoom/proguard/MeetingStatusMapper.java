package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.sdk.MeetingStatus;

/** Maps the engine's conference flow status to the public meeting status. */
public final class MeetingStatusMapper {
    private MeetingStatusMapper() {
    }

    public static MeetingStatus fromConfStatus(int confStatus) {
        switch (confStatus) {
            case ZmPTApp.CONF_STATUS_IDLE:
                return MeetingStatus.MEETING_STATUS_IDLE;
            case ZmPTApp.CONF_STATUS_CONNECTING:
            case 10: // reconnecting (status 3 reported while the meeting is entered again)
            case 13: // joining a breakout room
            case 15: // back from a breakout room
                return MeetingStatus.MEETING_STATUS_CONNECTING;
            case ZmPTApp.CONF_STATUS_INMEETING:
                return MeetingStatus.MEETING_STATUS_INMEETING;
            case ZmPTApp.CONF_STATUS_DISCONNECTING:
                return MeetingStatus.MEETING_STATUS_DISCONNECTING;
            case ZmPTApp.CONF_STATUS_ENDED:
                return MeetingStatus.MEETING_STATUS_ENDED;
            case ZmPTApp.CONF_STATUS_FAILED:
                return MeetingStatus.MEETING_STATUS_FAILED;
            default:
                return MeetingStatus.MEETING_STATUS_UNKNOWN;
        }
    }
}
