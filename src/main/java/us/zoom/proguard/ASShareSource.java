/*
 * Every method takes the conference instance first, so the share source ids, user node ids and
 * control user ids it receives only have meaning within that instance. Most methods are queries
 * that return flags, counts, ids or raw byte arrays. The grab, request and set methods return a
 * boolean result instead.
 */
package us.zoom.proguard;

import java.util.List;

/** The share sources (who shares what) of a conference instance, answered by the native engine. */
public interface ASShareSource {
    boolean isMyShareSource(ConfInstInfo confInst, long shareSourceId);

    boolean isValidShareSourceId(ConfInstInfo confInst, long shareSourceId);

    boolean isShareSourcePaused(ConfInstInfo confInst, long shareSourceId);

    boolean isSpotlight(ConfInstInfo confInst, long shareSourceId);

    boolean isSenderAnnotationSupported(ConfInstInfo confInst, long shareSourceId);

    long getShareDataResolution(ConfInstInfo confInst, long shareSourceId);

    int getSendingUserId(ConfInstInfo confInst, long shareSourceId);

    boolean isUserSendingASShare(ConfInstInfo confInst, long userNodeId);

    boolean isPresenterSharingAudio(ConfInstInfo confInst, long shareSourceId);

    /**
     * This one is looked up by a node id rather than a share source id, and the returned bytes
     * have no layout defined here.
     */
    byte[] getSharerScreensParam(ConfInstInfo confInst, long nodeId);

    /**
     * It returns a list, so one user can map to several share source ids.
     */
    List<Long> getShareSourceIdsByUserId(ConfInstInfo confInst, long userNodeId);

    int getShareSessionType(ConfInstInfo confInst, long shareSourceId);

    boolean isShareContentReceived(ConfInstInfo confInst, long shareSourceId);

    byte[] getPresenterLayout(ConfInstInfo confInst, long shareSourceId);

    int getOthersViewableShareSourceCount(ConfInstInfo confInst);

    int getSubscribableShareSourceCount(ConfInstInfo confInst);

    /**
     * The three remote-control methods each take both the share source and the controlling user's
     * id.
     */
    boolean isShareSourceInRemoteControllingStatus(ConfInstInfo confInst, long shareSourceId, long controlUserId);

    boolean checkHasRemoteControlPrivilege(ConfInstInfo confInst, long shareSourceId, long controlUserId);

    boolean grabRemoteControllingStatus(ConfInstInfo confInst, long shareSourceId, long controlUserId, boolean isControlling);

    boolean requestSharerSwitchScreen(ConfInstInfo confInst, long shareSourceId, int screenIndex);

    boolean requestToStartShareDesktopForProctoringMode(ConfInstInfo confInst, long userId);

    boolean canISelectShareScreenForProctoringMode(ConfInstInfo confInst, long userId);

    /**
     * The focus mode is written here as an int and read back through getShareFocusMode.
     */
    boolean setShareFocusMode(ConfInstInfo confInst, int mode);

    int getShareFocusMode(ConfInstInfo confInst);
}
