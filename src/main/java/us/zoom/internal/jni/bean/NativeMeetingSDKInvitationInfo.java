package us.zoom.internal.jni.bean;

/** An invitation to a meeting received from a contact. */
public class NativeMeetingSDKInvitationInfo {
    public long _meetingNo;
    public String _fromJid;
    public String _toJid;
    public String _senderName;

    public NativeMeetingSDKInvitationInfo(long meetingNo, String fromJid, String toJid, String senderName) {
        _meetingNo = meetingNo;
        _fromJid = fromJid;
        _toJid = toJid;
        _senderName = senderName;
    }
}
