package us.zoom.sdk;

/**
 * What to join: meetingNo (digits) or vanityID, not both, unless join_token is given.
 */
public class JoinMeetingParams {
    public String meetingNo;
    public String vanityID;
    public String displayName;
    public String password;
    public String webinarToken;
    public String join_token;
    public String appPrivilegeToken;
    public boolean isMyVoiceInMix;
    public boolean isAudioRawDataStereo;
}
