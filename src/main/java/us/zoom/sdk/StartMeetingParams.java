package us.zoom.sdk;

/**
 * What to start: meetingNo or vanityID, not both.
 */
public class StartMeetingParams {
    public String meetingNo;
    public String vanityID;
    public String inviteContactId;
    public boolean isMyVoiceInMix;
    public boolean isAudioRawDataStereo;
}
