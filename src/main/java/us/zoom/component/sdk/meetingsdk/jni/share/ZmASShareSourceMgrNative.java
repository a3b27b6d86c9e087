/*
 * Bridges the per-share-source queries and commands of ASShareSource to native code. Each public
 * method encodes the ConfInstInfo it receives into a byte array through serialize. It passes that
 * array, plus the share source or user id and any extra arguments, to the private native method of
 * the same name with an Impl suffix, and returns the native result unchanged. The class has no
 * fields, so every call re-encodes the conference instance and the native side sees only that
 * snapshot. No call has to come before another.
 */
package us.zoom.component.sdk.meetingsdk.jni.share;

import java.util.List;

import us.zoom.proguard.ASShareSource;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;

public class ZmASShareSourceMgrNative implements ASShareSource {

    /**
     * Shared encoding step for every method here. It looks up ConfContextCodec.confInstCodecImpl
     * on each call and returns whatever serializeConfInst produces; that array becomes the first
     * argument of the native call.
     */
    private byte[] serialize(ConfInstInfo confInst) {
        ConfContextCodec confCtxCodec = ConfContextCodec.confInstCodecImpl;
        return confCtxCodec.serializeConfInst(confInst);
    }

    @Override
    public boolean isMyShareSource(ConfInstInfo confInst, long shareSourceId) {
        return isMyShareSourceImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public boolean isValidShareSourceId(ConfInstInfo confInst, long shareSourceId) {
        return isValidShareSourceIdImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public boolean isShareSourcePaused(ConfInstInfo confInst, long shareSourceId) {
        return isShareSourcePausedImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public boolean isSpotlight(ConfInstInfo confInst, long shareSourceId) {
        return isSpotlightImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public boolean isSenderAnnotationSupported(ConfInstInfo confInst, long shareSourceId) {
        return isSenderAnnotationSupportedImpl(serialize(confInst), shareSourceId);
    }

    /**
     * The resolution comes back as a single long straight from native code; nothing in Java splits
     * or converts it.
     */
    @Override
    public long getShareDataResolution(ConfInstInfo confInst, long shareSourceId) {
        return getShareDataResolutionImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public int getSendingUserId(ConfInstInfo confInst, long shareSourceId) {
        return getSendingUserIdImpl(serialize(confInst), shareSourceId);
    }

    /**
     * Unlike most methods here, this one takes a user node id rather than a share source id; the
     * native counterpart names it nodeId.
     */
    @Override
    public boolean isUserSendingASShare(ConfInstInfo confInst, long userNodeId) {
        return isUserSendingASShareImpl(serialize(confInst), userNodeId);
    }

    @Override
    public boolean isPresenterSharingAudio(ConfInstInfo confInst, long shareSourceId) {
        return isPresenterSharingAudioImpl(serialize(confInst), shareSourceId);
    }

    /**
     * The screen parameters arrive as raw bytes and are returned undecoded, so parsing them is
     * left to the caller.
     */
    @Override
    public byte[] getSharerScreensParam(ConfInstInfo confInst, long nodeId) {
        return getSharerScreensParamImpl(serialize(confInst), nodeId);
    }

    /**
     * The list is built by native code and returned as is, with no empty-list substitute added on
     * the Java side.
     */
    @Override
    public List<Long> getShareSourceIdsByUserId(ConfInstInfo confInst, long userNodeId) {
        return getShareSourceIdsByUserIdImpl(serialize(confInst), userNodeId);
    }

    @Override
    public int getShareSessionType(ConfInstInfo confInst, long shareSourceId) {
        return getShareSessionTypeImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public boolean isShareContentReceived(ConfInstInfo confInst, long shareSourceId) {
        return isShareContentReceivedImpl(serialize(confInst), shareSourceId);
    }

    @Override
    public byte[] getPresenterLayout(ConfInstInfo confInst, long shareSourceId) {
        // The layout is returned as an undecoded byte array, the same as getSharerScreensParam.
        return getPresenterLayoutImpl(serialize(confInst), shareSourceId);
    }

    /**
     * This count and the subscribable count below need only the conference instance, so the native
     * calls take a single argument.
     */
    @Override
    public int getOthersViewableShareSourceCount(ConfInstInfo confInst) {
        return getOthersViewableShareSourceCountImpl(serialize(confInst));
    }

    @Override
    public int getSubscribableShareSourceCount(ConfInstInfo confInst) {
        return getSubscribableShareSourceCountImpl(serialize(confInst));
    }

    /**
     * The three remote-control methods all key on the pair of share source id and controlling user
     * id; only grabRemoteControllingStatus adds the isControlling flag.
     */
    @Override
    public boolean isShareSourceInRemoteControllingStatus(ConfInstInfo confInst, long shareSourceId, long controlUserId) {
        return isShareSourceInRemoteControllingStatusImpl(serialize(confInst), shareSourceId, controlUserId);
    }

    @Override
    public boolean checkHasRemoteControlPrivilege(ConfInstInfo confInst, long shareSourceId, long controlUserId) {
        return checkHasRemoteControlPrivilegeImpl(serialize(confInst), shareSourceId, controlUserId);
    }

    @Override
    public boolean grabRemoteControllingStatus(ConfInstInfo confInst, long shareSourceId, long controlUserId, boolean isControlling) {
        return grabRemoteControllingStatusImpl(serialize(confInst), shareSourceId, controlUserId, isControlling);
    }

    /**
     * screenIndex is forwarded without any range check in Java; any validation happens on the
     * native side.
     */
    @Override
    public boolean requestSharerSwitchScreen(ConfInstInfo confInst, long shareSourceId, int screenIndex) {
        return requestSharerSwitchScreenImpl(serialize(confInst), shareSourceId, screenIndex);
    }

    /**
     * Both proctoring-mode calls take a user id rather than a share source id.
     */
    @Override
    public boolean requestToStartShareDesktopForProctoringMode(ConfInstInfo confInst, long userId) {
        return requestToStartShareDesktopForProctoringModeImpl(serialize(confInst), userId);
    }

    @Override
    public boolean canISelectShareScreenForProctoringMode(ConfInstInfo confInst, long userId) {
        return canISelectShareScreenForProctoringModeImpl(serialize(confInst), userId);
    }

    /**
     * The mode value is passed through as a plain int, and getShareFocusMode returns the value in
     * the same form.
     */
    @Override
    public boolean setShareFocusMode(ConfInstInfo confInst, int mode) {
        return setShareFocusModeImpl(serialize(confInst), mode);
    }

    @Override
    public int getShareFocusMode(ConfInstInfo confInst) {
        return getShareFocusModeImpl(serialize(confInst));
    }


    /**
     * JNI bindings for the public methods above. The JVM resolves private native methods by class
     * and method name, so renaming one of them or moving the class breaks the link and raises
     * UnsatisfiedLinkError on first call.
     */
    private native boolean isMyShareSourceImpl(byte[] confInst, long shareSourceId);
    private native boolean isValidShareSourceIdImpl(byte[] confInst, long shareSourceId);
    private native boolean isShareSourcePausedImpl(byte[] confInst, long shareSourceId);
    private native boolean isSpotlightImpl(byte[] confInst, long shareSourceId);
    private native boolean isSenderAnnotationSupportedImpl(byte[] confInst, long shareSourceId);
    private native long getShareDataResolutionImpl(byte[] confInst, long shareSourceId);
    private native int getSendingUserIdImpl(byte[] confInst, long shareSourceId);
    private native boolean isUserSendingASShareImpl(byte[] confInst, long nodeId);
    private native boolean isPresenterSharingAudioImpl(byte[] confInst, long shareSourceId);
    private native byte[] getSharerScreensParamImpl(byte[] confInst, long nodeId);
    private native List<Long> getShareSourceIdsByUserIdImpl(byte[] confInst, long userId);
    private native int getShareSessionTypeImpl(byte[] confInst, long shareSourceId);
    private native boolean isShareContentReceivedImpl(byte[] confInst, long shareSourceId);
    private native byte[] getPresenterLayoutImpl(byte[] confInst, long shareSourceId);
    private native int getSubscribableShareSourceCountImpl(byte[] confInst);
    private native boolean isShareSourceInRemoteControllingStatusImpl(byte[] confInst, long shareSourceId, long controlUserId);
    private native boolean checkHasRemoteControlPrivilegeImpl(byte[] confInst, long shareSourceId, long controlUserId);
    private native boolean grabRemoteControllingStatusImpl(byte[] confInst, long shareSourceId, long controlUserId, boolean isControlling);
    private native int getOthersViewableShareSourceCountImpl(byte[] confInst);
    private native boolean requestSharerSwitchScreenImpl(byte[] confInst, long shareSourceId, int screenIndex);
    private native boolean requestToStartShareDesktopForProctoringModeImpl(byte[] confInst, long userId);
    private native boolean canISelectShareScreenForProctoringModeImpl(byte[] confInst, long userId);
    private native boolean setShareFocusModeImpl(byte[] confInst, int mode);
    private native int getShareFocusModeImpl(byte[] confInst);
}
