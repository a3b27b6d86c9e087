package us.zoom.proguard;

/** Share settings of a conference instance, answered by the native engine. */
public interface ShareMgr {
    byte[] getSortedAutoSubscribableShareSourceBriefInfo(ConfInstInfo confInst);

    boolean isShareSessionCompleted(ConfInstInfo confInst);

    int getShareSettingType(ConfInstInfo confInst);

    boolean setShareSettingType(ConfInstInfo confInst, int shareSetting);

    boolean needPromptStopShareWhenSwitchRoom(ConfInstInfo confInst);

    long getSpotlightShare(ConfInstInfo confInst);
}
