/*
 * Holds one voicemail of the call history for the phone screens. fromProto copies every field from
 * the engine's history message into a new bean, and the class has no setters, so after that call
 * the bean's values stay fixed while screens read them through the getters.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** A voicemail of the call history as the phone screens show it, read from the engine's history message. */
public class CmmSIPVoiceMailItemBean {
    private String id;
    private String callId;
    private String fromPhoneNumber;
    private String fromDisplayName;
    private long createTime;
    private int duration;
    private boolean unread;
    private String transcript;

    /**
     * Each field is copied one to one from the message's getter of the same meaning; a null proto
     * throws NullPointerException at the first getter, before any bean is returned.
     */
    public static CmmSIPVoiceMailItemBean fromProto(PhoneProtos.PBXVoiceMailHistoryProto proto) {
        CmmSIPVoiceMailItemBean bean = new CmmSIPVoiceMailItemBean();
        bean.id = proto.getId();
        bean.callId = proto.getCallId();
        bean.fromPhoneNumber = proto.getFromPhoneNumber();
        bean.fromDisplayName = proto.getFromDisplayName();
        bean.createTime = proto.getCreateTime();
        bean.duration = proto.getDuration();
        bean.unread = proto.getIsUnread();
        bean.transcript = proto.getTranscript();
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getCallId() {
        return callId;
    }

    public String getFromPhoneNumber() {
        return fromPhoneNumber;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isUnread() {
        return unread;
    }

    public String getTranscript() {
        return transcript;
    }
}
