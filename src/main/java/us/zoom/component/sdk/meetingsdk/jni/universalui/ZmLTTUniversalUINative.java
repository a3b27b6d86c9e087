/*
 * Forwards speaker and screen-name queries to native code. Every method encodes the ConfInstInfo
 * with the shared ConfContextCodec and passes it, along with the string or int identifiers,
 * unchanged. Native results are returned directly with no Java-side checks. The class keeps no
 * state beyond its tag, so each call supplies its full context.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.LTTUniversalUI;

public class ZmLTTUniversalUINative implements LTTUniversalUI {
    private static final String TAG = "ZmLTTUniversalUINative";

    @Override
    public String getZRMsgScreenName(ConfInstInfo confInst, String senderID) {
        return getZRMsgScreenNameImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), senderID);
    }

    @Override
    public boolean shouldShowZRSpeakerAvatar(ConfInstInfo confInst, String speakerId) {
        return shouldShowZRSpeakerAvatarImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), speakerId);
    }

    @Override
    public String getZRSpeakerAvataPath(ConfInstInfo confInst, String speakerId) {
        // The path string comes straight from the native call without any check, so the caller
        // must handle whatever value it gives, including null.
        return getZRSpeakerAvataPathImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), speakerId);
    }

    @Override
    public boolean isSameZRSmartSpeakerUser(ConfInstInfo confInst, String userTag1, String userTag2) {
        // Both tags are forwarded exactly as given, and the comparison itself happens in native
        // code.
        return isSameZRSmartSpeakerUserImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), userTag1, userTag2);
    }

    @Override
    public boolean editSpeakerTag(String userTag, String speakerName, int userId, String confid, ConfInstInfo confInst) {
        // The encoded context goes last here and in canEditSpeakerTag, unlike the other wrappers,
        // to match these native signatures, so keep the argument order in step when editing.
        return editSpeakerTagImpl(userTag, speakerName, userId, confid, ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public boolean canEditSpeakerTag(String userTag, ConfInstInfo confInst){
        return canEditSpeakerTagImpl(userTag, ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public boolean isUnknownSpeaker(ConfInstInfo confInst, String speakerId){
        return isUnknownSpeakerImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), speakerId);
    }

    private native String getZRMsgScreenNameImpl(byte[] bSvrConfInst, String senderID);

    private native boolean shouldShowZRSpeakerAvatarImpl(byte[] bSvrConfInst, String speakerId);

    private native String getZRSpeakerAvataPathImpl(byte[] bSvrConfInst, String speakerId);

    private native boolean isSameZRSmartSpeakerUserImpl(byte[] bSvrConfInst, String userTag1, String userTag2);

    private native boolean editSpeakerTagImpl(String userTag, String speakerName, int userId, String confid, byte[] bSvrConfInst);

    private native boolean canEditSpeakerTagImpl(String userTag, byte[] bSvrConfInst);

    private native boolean isUnknownSpeakerImpl(byte[] bSvrConfInst, String speakerId);

}
