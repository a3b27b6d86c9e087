// Stand-in for the native meeting engine's share helper: who shares (a screen or a document) and the focus-mode share type.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import java.util.HashSet;
import java.util.Set;
import us.zoom.internal.event.SDKShareUIEventHandler;

public final class ZoomMeetingSDKShareHelper {
    private static final ZoomMeetingSDKShareHelper INSTANCE = new ZoomMeetingSDKShareHelper();
    private int focusModeShareType;

    public static ZoomMeetingSDKShareHelper getInstance() {
        return INSTANCE;
    }

    /** The user whose share is shown, 0 when nobody shares. */
    public long getActiveShareUserId() {
        return ZmPTApp.getInstance().getConfApp().getSharingNodeId();
    }

    /** 0 none, 1 host only, 2 all participants. */
    public synchronized int getFocusModeShareType() {
        return focusModeShareType;
    }

    /** Sets the share type; the result (0, or 3 for a type out of range) goes to the last-error slot. */
    public synchronized void setFocusModeShareType(int type) {
        if (type < 0 || type > 2) {
            ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(3);
            return;
        }
        focusModeShareType = type;
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
    }

    /** This user's share is a camera share (session type 5). */
    private boolean sharingCamera;
    /** The share source this user views, 0 when none. */
    private long viewingSourceId;
    private boolean shareLocked;
    /** 0 host grabs, 1 locked, 2 anyone grabs, 3 multi-share. */
    private int shareSettingType;
    private boolean attendeeAnnotateDisable;
    private boolean sessionOpen;
    private final Set<Long> shareAudioSources = new HashSet<>();
    /** Width and height of the content this user sends. */
    private int sendWidth;
    private int sendHeight;

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static boolean isHostOrCoHost() {
        ZmPTApp.ConfUser me = conf().getMyself();
        return me != null && (me.host || me.coHost);
    }

    /**
     * Whether this user may start sharing; when another user's share stands in the way, out[0] gets
     * that share's source id.
     */
    public synchronized boolean canStartShare(long[] out) {
        if (!conf().isInMeeting()) {
            return false;
        }
        long sharing = conf().getSharingNodeId();
        if (shareLocked && !isHostOrCoHost()) {
            out[0] = sharing == 0 ? -1 : sharing;
            return false;
        }
        if (sharing != 0 && sharing != conf().getMyNodeId() && shareSettingType == 0 && !isHostOrCoHost()) {
            out[0] = sharing;
            return false;
        }
        return true;
    }

    /** Opens the share session that the content is then sent through. */
    public synchronized boolean startShareSession() {
        if (!conf().isInMeeting()) {
            return false;
        }
        sessionOpen = true;
        return true;
    }

    /**
     * Starts this user's share (a camera share when camera); another user's share is replaced.
     * Listeners hear the start.
     */
    public boolean startShare(boolean pureAudio, boolean camera) {
        final long me;
        final long previous;
        synchronized (this) {
            if (!conf().isInMeeting() || conf().getMyNodeId() == 0) {
                return false;
            }
            me = conf().getMyNodeId();
            previous = conf().getSharingNodeId();
            sharingCamera = camera;
            conf().setSharingNodeId(me);
            if (sendWidth == 0) {
                sendWidth = 1920;
                sendHeight = 1080;
            }
        }
        if (previous != 0 && previous != me) {
            SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnShareSourceClosed(previous));
        }
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnStartSendShare("", me));
        return true;
    }

    /** Stops this user's share; false when this user does not share. Listeners hear the stop. */
    public boolean stopShare() {
        final long me;
        synchronized (this) {
            me = conf().getMyNodeId();
            if (me == 0 || conf().getSharingNodeId() != me) {
                return false;
            }
            conf().setSharingNodeId(0L);
            sharingCamera = false;
            sessionOpen = false;
        }
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnStopSendShare("", me));
        return true;
    }

    /** Another user starts sharing; listeners see a new viewable source (the user's node id). */
    public boolean startRemoteShare(long userId) {
        if (conf().getUser(userId) == null || userId == conf().getMyNodeId()) {
            return false;
        }
        conf().setSharingNodeId(userId);
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnNewShareSourceViewable(userId));
        return true;
    }

    /** The other user's share ends; listeners hear the source closed. */
    public boolean stopRemoteShare(long userId) {
        if (conf().getSharingNodeId() != userId || userId == conf().getMyNodeId()) {
            return false;
        }
        conf().setSharingNodeId(0L);
        synchronized (this) {
            if (viewingSourceId == userId) {
                viewingSourceId = 0;
            }
        }
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnShareSourceClosed(userId));
        return true;
    }

    /** The user who shares a document (the engine keeps one docs share, keyed by its presenter), 0 when none. */
    private long docsPresenterId;

    /** A user of the meeting starts sharing a document; false for a user not in the meeting. */
    public synchronized boolean startDocsShare(long userId) {
        if (conf().getUser(userId) == null) {
            return false;
        }
        docsPresenterId = userId;
        return true;
    }

    public synchronized void stopDocsShare() {
        docsPresenterId = 0;
    }

    /** The presenter of the document shared in the meeting, 0 when none is (or the presenter left). */
    public synchronized long getDocsPresenterId() {
        return docsPresenterId != 0 && conf().getUser(docsPresenterId) != null ? docsPresenterId : 0;
    }

    public synchronized boolean isSharingOut() {
        long me = conf().getMyNodeId();
        return me != 0 && conf().getSharingNodeId() == me;
    }

    public synchronized boolean isSharingCamera() {
        return isSharingOut() && sharingCamera;
    }

    /** Views the share of that source; listeners hear that its content is received. */
    public boolean startViewShare(long sourceId) {
        synchronized (this) {
            if (sourceId == 0 || conf().getSharingNodeId() != sourceId || sourceId == conf().getMyNodeId()) {
                return false;
            }
            viewingSourceId = sourceId;
        }
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnStartReceivingShareContent(sourceId));
        return true;
    }

    public synchronized void stopViewShare() {
        viewingSourceId = 0;
    }

    /** This user views another user's share. */
    public synchronized boolean isViewingShare() {
        return viewingSourceId != 0 && conf().getSharingNodeId() == viewingSourceId;
    }

    /** The users whose share this user can view (others sharing). */
    public synchronized long[] getViewableSharingUsers() {
        long sharing = conf().getSharingNodeId();
        if (sharing == 0 || sharing == conf().getMyNodeId()) {
            return new long[0];
        }
        return new long[] {sharing};
    }

    /** A user's share source ids (one per sharing user: the node id). */
    public long[] getShareSourceIds(long userId) {
        return conf().getSharingNodeId() == userId && userId != 0 ? new long[] {userId} : new long[0];
    }

    /** The user who shares from that source, 0 when the source is not shared. */
    public long getShareUserId(long shareSourceId) {
        return shareSourceId != 0 && conf().getSharingNodeId() == shareSourceId ? shareSourceId : 0;
    }

    public long getSharingUserId(long sharingId) {
        return getShareUserId(sharingId);
    }

    /** 1 normal (screen or view), 5 camera share; 0 when the source is not shared. */
    public synchronized int getShareType(long shareSourceId) {
        if (getShareUserId(shareSourceId) == 0) {
            return 0;
        }
        return shareSourceId == conf().getMyNodeId() && sharingCamera ? 5 : 1;
    }

    public boolean isRemoteControllable(long shareSourceId) {
        return getShareUserId(shareSourceId) != 0 && shareSourceId != conf().getMyNodeId();
    }

    public synchronized boolean isShareLocked() {
        return shareLocked;
    }

    /** Host or co-host locks sharing to themselves; the result goes to the last-error slot. */
    public void lockShare(boolean lock) {
        if (!isHostOrCoHost()) {
            ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(conf().isInMeeting() ? 12 : 2);
            return;
        }
        synchronized (this) {
            shareLocked = lock;
            shareSettingType = lock ? 1 : 0;
        }
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
        final int type = lock ? 1 : 0;
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnShareSettingTypeChanged(type));
    }

    public synchronized int getShareSettingType() {
        return shareSettingType;
    }

    public synchronized boolean isWhiteboardLegalNoticeAvailable() {
        return sessionOpen && ZoomMeetingSDKCloseCaptionHelper.getInstance().isLegalNoticeAvailable();
    }

    public synchronized void setAttendeeAnnotateDisable(boolean disable) {
        attendeeAnnotateDisable = disable;
    }

    public synchronized boolean isAttendeeAnnotateDisable() {
        return attendeeAnnotateDisable;
    }

    /** Plays the audio shared with that source. */
    public synchronized void enableShareAudio(long shareSourceId) {
        shareAudioSources.add(shareSourceId);
    }

    public synchronized boolean isShareAudioEnabled(long shareSourceId) {
        return shareAudioSources.contains(shareSourceId);
    }

    /** The size of the content this user sends; the sink hears a size change. */
    public void setSendSize(int width, int height) {
        final long me;
        synchronized (this) {
            sendWidth = width;
            sendHeight = height;
            me = conf().getMyNodeId();
        }
        SDKShareUIEventHandler.getInstance().dispatch(l -> l.OnShareContentSizeChanged(me));
    }

    /** The size of a shared content packed as width | height << 16; 0 when not shared. */
    public synchronized long getShareDataResolution(long shareSourceId) {
        if (getShareUserId(shareSourceId) == 0) {
            return 0;
        }
        int width = sendWidth == 0 ? 1920 : sendWidth;
        int height = sendHeight == 0 ? 1080 : sendHeight;
        return (width & 0xFFFFL) | ((height & 0xFFFFL) << 16);
    }

    /** The users sharing from that source (pure computer audio included): none or the one sharer. */
    public long[] getShareUserIds(long shareSourceId) {
        long userId = getShareUserId(shareSourceId);
        return userId == 0 ? new long[0] : new long[] {userId};
    }
}
