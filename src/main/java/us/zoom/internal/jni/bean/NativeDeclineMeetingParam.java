package us.zoom.internal.jni.bean;

/** A declined meeting invitation: who declined, and whether it was this user's other device. */
public class NativeDeclineMeetingParam {
    public long _meetingNo;
    public String _jid;
    public boolean _isDeclinedByMyOtherDevice;

    public NativeDeclineMeetingParam(long meetingNo, String jid, boolean declinedByMyOtherDevice) {
        _meetingNo = meetingNo;
        _jid = jid;
        _isDeclinedByMyOtherDevice = declinedByMyOtherDevice;
    }
}
