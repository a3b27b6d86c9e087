/*
 * Each query names the conference instance it concerns; the speaker queries key on speaker ids or
 * user tags, and canEditSpeakerTag gives a caller a check before calling editSpeakerTag.
 */
package us.zoom.proguard;

/** Live-transcription universal UI requests of a conference instance, answered by the native engine. */
public interface LTTUniversalUI {
    String getZRMsgScreenName(ConfInstInfo confInst, String senderID);

    boolean shouldShowZRSpeakerAvatar(ConfInstInfo confInst, String speakerId);

    String getZRSpeakerAvataPath(ConfInstInfo confInst, String speakerId);

    boolean isSameZRSmartSpeakerUser(ConfInstInfo confInst, String userTag1, String userTag2);

    boolean editSpeakerTag(String userTag, String speakerName, int userId, String confid, ConfInstInfo confInst);

    boolean canEditSpeakerTag(String userTag, ConfInstInfo confInst);

    boolean isUnknownSpeaker(ConfInstInfo confInst, String speakerId);
}
