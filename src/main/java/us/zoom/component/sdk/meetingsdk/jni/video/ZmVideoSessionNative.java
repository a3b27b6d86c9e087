/*
 * Bridges the video session interface from Java to native code. Each public method encodes its
 * ConfInstInfo argument into bytes through ConfContextCodec.INSTANCE. It then passes those bytes,
 * followed by its remaining arguments in the same order, to a private native method with the same
 * name plus an Impl suffix. Results come back unchanged, except in getCamList, which parses the
 * returned bytes as a ZmMediaDeviceListProto and yields null on any Exception. The class has no
 * fields, so no Java-side state is shared between calls, and the conference info is re-encoded on
 * every call. The native methods must be linked before the first call; otherwise the JVM throws
 * UnsatisfiedLinkError from whichever wrapper runs first.
 */
package us.zoom.component.sdk.meetingsdk.jni.video;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.IZmVideoSession;

public class ZmVideoSessionNative implements IZmVideoSession {
    /**
     * The render long, userId and videoType are forwarded in that order and are never inspected on
     * the Java side. The boolean returned is the native result with no translation.
     */
    @Override
    public boolean showVideoOnRender(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType) {
        // toSessionBytes runs before the native call. If encoding throws, the native method is
        // never reached and the exception propagates to the caller.
        return showVideoOnRenderImpl(toSessionBytes(confInstInfo), renderInfo, userId, videoType);
    }

    /**
     * Takes the same render long as the start and show methods. clearRender is passed through as
     * given, so this wrapper supplies no default for it.
     */
    @Override
    public boolean stopVideoOnRender(ConfInstInfo confInstInfo, long renderInfo, boolean clearRender) {
        return stopVideoOnRenderImpl(toSessionBytes(confInstInfo), renderInfo, clearRender);
    }

    /**
     * deviceId is forwarded without a null check or normalisation. Whatever the caller passes,
     * including null, reaches the native call unchanged.
     */
    @Override
    public boolean startPreviewOriginalVideo(ConfInstInfo confInstInfo, long renderInfo, String deviceId) {
        return startPreviewOriginalVideoImpl(toSessionBytes(confInstInfo), renderInfo, deviceId);
    }

    @Override
    public boolean startPreviewStaticCustom3DAvatar(ConfInstInfo confInstInfo, long renderInfo) {
        return startPreviewStaticCustom3DAvatarImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * Void wrappers like this one give the caller no success flag. Only an exception from encoding
     * or from the native call signals failure, and none is caught here.
     */
    @Override
    public void setVideoFilterSettingPersist(ConfInstInfo confInstInfo, boolean persist) {
        setVideoFilterSettingPersistImpl(toSessionBytes(confInstInfo), persist);
    }

    /**
     * The agreed flag is forwarded as is. Nothing here records it, so reading it back requires
     * another native-backed call rather than a Java field.
     */
    @Override
    public void setBiometricDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        setBiometricDisclaimerImpl(toSessionBytes(confInstInfo), agreed);
    }

    @Override
    public void setStudioEffectSettingPersist(ConfInstInfo confInstInfo, boolean persist) {
        setStudioEffectSettingPersistImpl(toSessionBytes(confInstInfo), persist);
    }

    @Override
    public boolean stopPreviewDevice(ConfInstInfo confInstInfo, long renderInfo) {
        return stopPreviewDeviceImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * Returns the int array from the native call directly, with no copy, null check or length
     * check in this class. Callers see exactly the array the native call returned.
     */
    @Override
    public int[] takePictureForOriginalVideo(ConfInstInfo confInstInfo, long renderInfo) {
        return takePictureForOriginalVideoImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * A parameterless query: only the encoded session bytes go to the native side, and its boolean
     * comes back untouched.
     */
    @Override
    public boolean hasLastUsed3DAvatar(ConfInstInfo confInstInfo) {
        return hasLastUsed3DAvatarImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isStudioEffectSettingPersist(ConfInstInfo confInstInfo) {
        return isStudioEffectSettingPersistImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public void set3DAvatarSettingPersist(ConfInstInfo confInstInfo, boolean persist) {
        set3DAvatarSettingPersistImpl(toSessionBytes(confInstInfo), persist);
    }

    @Override
    public boolean stopPreviewStaticCustom3DAvatar(ConfInstInfo confInstInfo, long renderInfo) {
        return stopPreviewStaticCustom3DAvatarImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    @Override
    public boolean startPreviewLipsync(ConfInstInfo confInstInfo, long renderInfo) {
        return startPreviewLipsyncImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    @Override
    public boolean isLeadShipMode(ConfInstInfo confInstInfo) {
        return isLeadShipModeImpl(toSessionBytes(confInstInfo));
    }

    /**
     * Unlike the start and stop methods, this check takes only the render long, with no user or
     * device argument.
     */
    @Override
    public boolean isRenderSubscribingUser(ConfInstInfo confInstInfo, long renderInfo) {
        return isRenderSubscribingUserImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * Adding, removing and checking eligibility for the camera control group all share the shape
     * of session bytes plus a userId long. Each is a separate native call with its own fresh
     * encoding.
     */
    @Override
    public boolean addToCameraControlGroup(ConfInstInfo confInstInfo, long userId) {
        return addToCameraControlGroupImpl(toSessionBytes(confInstInfo), userId);
    }

    /**
     * The id long goes in and the int video type comes out unchanged. No mapping to named
     * constants happens in Java.
     */
    @Override
    public int getVideoTypeByID(ConfInstInfo confInstInfo, long id) {
        return getVideoTypeByIDImpl(toSessionBytes(confInstInfo), id);
    }

    /**
     * The camera count is fetched anew on every call and is not cached, so repeated calls each
     * cost one encode and one native call.
     */
    @Override
    public int getNumberOfCameras(ConfInstInfo confInstInfo) {
        return getNumberOfCamerasImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isVideoFilterSettingPersist(ConfInstInfo confInstInfo) {
        return isVideoFilterSettingPersistImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isStopIncomingVideo(ConfInstInfo confInstInfo) {
        return isStopIncomingVideoImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean has3DAvatar(ConfInstInfo confInstInfo) {
        return has3DAvatarImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean stopPreviewOriginalVideo(ConfInstInfo confInstInfo, long renderInfo) {
        return stopPreviewOriginalVideoImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * The String the native call returns is passed through with no defaulting and no null check
     * here.
     */
    @Override
    public String getDefaultDevice(ConfInstInfo confInstInfo) {
        return getDefaultDeviceImpl(toSessionBytes(confInstInfo));
    }

    /**
     * config is an opaque String handed to the native side with the enable flag. This class does
     * not parse or validate it.
     */
    @Override
    public void enableFaceAttributeMonitor(ConfInstInfo confInstInfo, boolean enable, String config) {
        enableFaceAttributeMonitorImpl(toSessionBytes(confInstInfo), enable, config);
    }

    @Override
    public boolean is3DAvatarSettingPersist(ConfInstInfo confInstInfo) {
        return is3DAvatarSettingPersistImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean querySubStatus(ConfInstInfo confInstInfo, long userId) {
        return querySubStatusImpl(toSessionBytes(confInstInfo), userId);
    }

    /**
     * The only wrapper that post-processes. The native call returns serialized bytes, which the
     * generated Protocol Buffers parseFrom turns into a ZmMediaDeviceListProto. Encoding, the
     * native call and parsing all sit inside the try, so an Exception from any of them, such as a
     * malformed payload, yields null instead of propagating. Errors such as UnsatisfiedLinkError
     * are not Exceptions and still escape.
     */
    @Override
    public ConfAppProtos.ZmMediaDeviceListProto getCamList(ConfInstInfo confInstInfo) {
        try {
            return ConfAppProtos.ZmMediaDeviceListProto.parseFrom(getCamListImpl(toSessionBytes(confInstInfo)));
        } catch (Exception unused) {
            // Null is the single failure signal. It does not tell an encoding failure apart from a
            // native or parse failure, so callers must check for null before using the list.
            return null;
        }
    }

    @Override
    public boolean isAttentionLightEnabled(ConfInstInfo confInstInfo) {
        return isAttentionLightEnabledImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isCamInControl(ConfInstInfo confInstInfo, long userId) {
        return isCamInControlImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean isSelectedUser(ConfInstInfo confInstInfo, long userId) {
        return isSelectedUserImpl(toSessionBytes(confInstInfo), userId);
    }

    /**
     * Pairs with getControllableCameraByIndex. The count and each lookup are separate native
     * calls, and each re-encodes the session.
     */
    @Override
    public int getControllableCameraCount(ConfInstInfo confInstInfo) {
        return getControllableCameraCountImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isManualMode(ConfInstInfo confInstInfo) {
        return isManualModeImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public void setNeverConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo, boolean neverConfirm) {
        setNeverConfirmVideoPrivacyWhenJoinMeetingImpl(toSessionBytes(confInstInfo), neverConfirm);
    }

    /**
     * startMyVideo and stopMyVideo both take a userId long and return the native boolean directly.
     * This class tracks no started or stopped state between them.
     */
    @Override
    public boolean startMyVideo(ConfInstInfo confInstInfo, long userId) {
        return startMyVideoImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean isLeaderofLeadMode(ConfInstInfo confInstInfo, long userId) {
        return isLeaderofLeadModeImpl(toSessionBytes(confInstInfo), userId);
    }

    /**
     * The user ID long comes straight from the native side. No sentinel value is interpreted or
     * replaced in Java.
     */
    @Override
    public long getActiveUserID(ConfInstInfo confInstInfo) {
        return getActiveUserIDImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean canSupport3DAvatarEffect(ConfInstInfo confInstInfo) {
        return canSupport3DAvatarEffectImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public void turnKubiDeviceOnOFF(ConfInstInfo confInstInfo, boolean on) {
        turnKubiDeviceOnOFFImpl(toSessionBytes(confInstInfo), on);
    }

    /**
     * The stop flag is forwarded as is. isStopIncomingVideo reads the value back through its own
     * native call, not through any Java field.
     */
    @Override
    public void stopIncomingVideo(ConfInstInfo confInstInfo, boolean stop) {
        stopIncomingVideoImpl(toSessionBytes(confInstInfo), stop);
    }

    @Override
    public void set3DAvatarShownPolicy(ConfInstInfo confInstInfo, boolean shown) {
        set3DAvatarShownPolicyImpl(toSessionBytes(confInstInfo), shown);
    }

    @Override
    public boolean isCameraControlGroupAvailable(ConfInstInfo confInstInfo) {
        return isCameraControlGroupAvailableImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean removeFromCameraControlGroup(ConfInstInfo confInstInfo, long userId) {
        return removeFromCameraControlGroupImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean stopPreviewLipsync(ConfInstInfo confInstInfo, long renderInfo) {
        return stopPreviewLipsyncImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    @Override
    public boolean canUserBeAddedToCameraControlGroup(ConfInstInfo confInstInfo, long userId) {
        return canUserBeAddedToCameraControlGroupImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean stopMyVideo(ConfInstInfo confInstInfo, long userId) {
        return stopMyVideoImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean isLipsyncVirtualBackgroundOpened(ConfInstInfo confInstInfo) {
        return isLipsyncVirtualBackgroundOpenedImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isUserCameraDirectlyControllable(ConfInstInfo confInstInfo, long userId) {
        return isUserCameraDirectlyControllableImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public boolean isFacialBiometricEffectType(ConfInstInfo confInstInfo, int effectType) {
        return isFacialBiometricEffectTypeImpl(toSessionBytes(confInstInfo), effectType);
    }

    /**
     * avatarId and label are forwarded in that order. The boolean result is the native return
     * value unchanged.
     */
    @Override
    public boolean setCustom3DAvatarActiveLabel(ConfInstInfo confInstInfo, long avatarId, int label) {
        return setCustom3DAvatarActiveLabelImpl(toSessionBytes(confInstInfo), avatarId, label);
    }

    @Override
    public boolean isSendingVideo(ConfInstInfo confInstInfo) {
        return isSendingVideoImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean iCanControlltheCam(ConfInstInfo confInstInfo, long userId) {
        return iCanControlltheCamImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public long getSelectedUser(ConfInstInfo confInstInfo) {
        return getSelectedUserImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isLipsyncOpened(ConfInstInfo confInstInfo) {
        return isLipsyncOpenedImpl(toSessionBytes(confInstInfo));
    }

    /**
     * A void setter, so the caller gets no confirmation. Any outcome must be observed through
     * other calls.
     */
    @Override
    public void enableVideoAlphaMask(ConfInstInfo confInstInfo, boolean enable) {
        enableVideoAlphaMaskImpl(toSessionBytes(confInstInfo), enable);
    }

    @Override
    public void setHideNoVideoUserInWallView(ConfInstInfo confInstInfo, boolean hide) {
        setHideNoVideoUserInWallViewImpl(toSessionBytes(confInstInfo), hide);
    }

    /**
     * Takes only the render long, mirroring stopPreviewDevice's shape rather than the
     * three-argument startShareDevice.
     */
    @Override
    public boolean stopShareDevice(ConfInstInfo confInstInfo, long renderInfo) {
        return stopShareDeviceImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * The enable flag goes in and the native boolean comes out. No Java-side state records whether
     * it was applied.
     */
    @Override
    public boolean enable180p(ConfInstInfo confInstInfo, boolean enable) {
        return enable180pImpl(toSessionBytes(confInstInfo), enable);
    }

    /**
     * The int score is returned exactly as the native call produces it, with no range clamping
     * here.
     */
    @Override
    public int getMeetingScore(ConfInstInfo confInstInfo) {
        return getMeetingScoreImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public void setMobileAppActiveStatus(ConfInstInfo confInstInfo, boolean active) {
        setMobileAppActiveStatusImpl(toSessionBytes(confInstInfo), active);
    }

    @Override
    public void disableAskToUnmuteWhenSpotlighted(ConfInstInfo confInstInfo, boolean disable) {
        disableAskToUnmuteWhenSpotlightedImpl(toSessionBytes(confInstInfo), disable);
    }

    @Override
    public boolean isUserInCameraControlGroup(ConfInstInfo confInstInfo, long userId) {
        return isUserInCameraControlGroupImpl(toSessionBytes(confInstInfo), userId);
    }

    @Override
    public String getBacksplashPath(ConfInstInfo confInstInfo) {
        return getBacksplashPathImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isAskToUnmuteWhenSpotlightedDisabled(ConfInstInfo confInstInfo) {
        return isAskToUnmuteWhenSpotlightedDisabledImpl(toSessionBytes(confInstInfo));
    }

    /**
     * Same argument shape as startPreviewOriginalVideo and startShareDevice: render long, then
     * deviceId String, both forwarded untouched.
     */
    @Override
    public boolean startPreviewDevice(ConfInstInfo confInstInfo, long renderInfo, String deviceId) {
        return startPreviewDeviceImpl(toSessionBytes(confInstInfo), renderInfo, deviceId);
    }

    /**
     * Shares its argument list with showVideoOnRender: render long, userId, videoType. The two
     * differ only in which native method receives them.
     */
    @Override
    public boolean showActiveVideo(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType) {
        return showActiveVideoImpl(toSessionBytes(confInstInfo), renderInfo, userId, videoType);
    }

    @Override
    public void setIAmInImmersiveScene(ConfInstInfo confInstInfo, boolean inScene) {
        setIAmInImmersiveSceneImpl(toSessionBytes(confInstInfo), inScene);
    }

    @Override
    public boolean enableSmartEraseBackground(ConfInstInfo confInstInfo, boolean enable) {
        return enableSmartEraseBackgroundImpl(toSessionBytes(confInstInfo), enable);
    }

    /**
     * component is handed to the native call by reference with no defensive copy made here. The
     * caller should not reuse the array expecting isolation.
     */
    @Override
    public boolean applyCustom3DAvatarComponentWithoutStorage(ConfInstInfo confInstInfo, long avatarId, byte[] component) {
        return applyCustom3DAvatarComponentWithoutStorageImpl(toSessionBytes(confInstInfo), avatarId, component);
    }

    @Override
    public void enableAttentionLight(ConfInstInfo confInstInfo, boolean enable) {
        enableAttentionLightImpl(toSessionBytes(confInstInfo), enable);
    }

    /**
     * No bounds check on index happens here. A caller iterating index 0 up to count minus 1
     * performs count plus one encodes and native calls; for example, three cameras cost four of
     * each.
     */
    @Override
    public long getControllableCameraByIndex(ConfInstInfo confInstInfo, int index) {
        return getControllableCameraByIndexImpl(toSessionBytes(confInstInfo), index);
    }

    /**
     * Five arguments follow the session bytes in the same order as declared, with the boolean flag
     * last.
     */
    @Override
    public boolean showAttendeeVideo(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType, boolean flag) {
        return showAttendeeVideoImpl(toSessionBytes(confInstInfo), renderInfo, userId, videoType, flag);
    }

    /**
     * The orientation int is forwarded as given, with no conversion between degrees and enum
     * values on the Java side.
     */
    @Override
    public boolean setUIOrientation(ConfInstInfo confInstInfo, int orientation) {
        return setUIOrientationImpl(toSessionBytes(confInstInfo), orientation);
    }

    @Override
    public boolean stopShowVideo(ConfInstInfo confInstInfo, long renderInfo, boolean clearRender) {
        return stopShowVideoImpl(toSessionBytes(confInstInfo), renderInfo, clearRender);
    }

    /**
     * Takes a userId and returns a long user value from the native side. This class interprets
     * neither.
     */
    @Override
    public long whoControlTheCam(ConfInstInfo confInstInfo, long userId) {
        return whoControlTheCamImpl(toSessionBytes(confInstInfo), userId);
    }

    /**
     * deviceId comes before persist, matching the native declaration. The String is not checked
     * for null or empty here.
     */
    @Override
    public void setDefaultDevice(ConfInstInfo confInstInfo, String deviceId, boolean persist) {
        setDefaultDeviceImpl(toSessionBytes(confInstInfo), deviceId, persist);
    }

    /**
     * The boolean manual flag precedes userId, as in setLeadShipMode. Because their types differ,
     * swapping them would not compile.
     */
    @Override
    public boolean setManualMode(ConfInstInfo confInstInfo, boolean manual, long userId) {
        return setManualModeImpl(toSessionBytes(confInstInfo), manual, userId);
    }

    /**
     * Unlike the other device methods, rotation comes before the render long. Swapping them would
     * not compile, because a long cannot narrow to the int parameter implicitly.
     */
    @Override
    public boolean rotateDevice(ConfInstInfo confInstInfo, int rotation, long renderInfo, String deviceId) {
        return rotateDeviceImpl(toSessionBytes(confInstInfo), rotation, renderInfo, deviceId);
    }

    @Override
    public boolean startShareDevice(ConfInstInfo confInstInfo, long renderInfo, String deviceId) {
        return startShareDeviceImpl(toSessionBytes(confInstInfo), renderInfo, deviceId);
    }

    /**
     * mirrorEffect is an int forwarded unchanged. Its meaning is not decoded in Java.
     */
    @Override
    public boolean setMirrorEffect(ConfInstInfo confInstInfo, long renderInfo, int mirrorEffect) {
        return setMirrorEffectImpl(toSessionBytes(confInstInfo), renderInfo, mirrorEffect);
    }

    /**
     * first and second are both longs, so swapping them in the forwarding call would still
     * compile. Their order must be kept by hand.
     */
    @Override
    public boolean isSameVideo(ConfInstInfo confInstInfo, long first, long second) {
        return isSameVideoImpl(toSessionBytes(confInstInfo), first, second);
    }

    @Override
    public boolean setLeadShipMode(ConfInstInfo confInstInfo, boolean leadShip, long userId) {
        return setLeadShipModeImpl(toSessionBytes(confInstInfo), leadShip, userId);
    }

    /**
     * command and param are both ints, so an accidental swap would compile silently. The order
     * command, userId, param, flag must match the native declaration.
     */
    @Override
    public boolean handleFECCCmd(ConfInstInfo confInstInfo, int command, long userId, int param, boolean flag) {
        return handleFECCCmdImpl(toSessionBytes(confInstInfo), command, userId, param, flag);
    }

    /**
     * width, height and mask reach the native call as given. Nothing here checks mask length
     * against width and height, so callers keep them consistent.
     */
    @Override
    public boolean enableEraseBackgroundWithMask(ConfInstInfo confInstInfo, boolean enable, int width, int height, int[] mask) {
        return enableEraseBackgroundWithMaskImpl(toSessionBytes(confInstInfo), enable, width, height, mask);
    }

    @Override
    public boolean isInVideoFocusMode(ConfInstInfo confInstInfo) {
        return isInVideoFocusModeImpl(toSessionBytes(confInstInfo));
    }

    /**
     * The flag is forwarded, and the returned long is passed back with no Java-side
     * interpretation.
     */
    @Override
    public long getActiveDeckUserID(ConfInstInfo confInstInfo, boolean flag) {
        return getActiveDeckUserIDImpl(toSessionBytes(confInstInfo), flag);
    }

    /**
     * The result is typed only as Object, so callers must cast. This class fixes no concrete type
     * for it.
     */
    @Override
    public Object getRenderingRect(ConfInstInfo confInstInfo, long renderInfo) {
        return getRenderingRectImpl(toSessionBytes(confInstInfo), renderInfo);
    }

    /**
     * frames, values and type are forwarded without copying or length checks, so any
     * correspondence between frames and values is left to callers.
     */
    @Override
    public boolean triggerDynamicEmoji(ConfInstInfo confInstInfo, int[][] frames, int[] values, int type) {
        return triggerDynamicEmojiImpl(toSessionBytes(confInstInfo), frames, values, type);
    }

    @Override
    public boolean neverConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo) {
        return neverConfirmVideoPrivacyWhenJoinMeetingImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean needPromptBiometricDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptBiometricDisclaimerImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean canSendLipSync(ConfInstInfo confInstInfo) {
        return canSendLipSyncImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isEraseBackgroundOpened(ConfInstInfo confInstInfo) {
        return isEraseBackgroundOpenedImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean get3DAvatarShownPolicy(ConfInstInfo confInstInfo) {
        return get3DAvatarShownPolicyImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean isDeviceSupportHDVideo(ConfInstInfo confInstInfo) {
        return isDeviceSupportHDVideoImpl(toSessionBytes(confInstInfo));
    }

    /**
     * The returned long is handed back raw. Java code here neither dereferences nor releases it.
     */
    @Override
    public long getVideoBgImageMgrHandle(ConfInstInfo confInstInfo) {
        return getVideoBgImageMgrHandleImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean needTurnOnVideoWhenCanResend(ConfInstInfo confInstInfo) {
        return needTurnOnVideoWhenCanResendImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean hideNoVideoUserInWallView(ConfInstInfo confInstInfo) {
        return hideNoVideoUserInWallViewImpl(toSessionBytes(confInstInfo));
    }

    @Override
    public boolean is3DAvatarEffectOpened(ConfInstInfo confInstInfo) {
        // The last public wrapper, following the same encode-then-forward pattern as every method
        // above it.
        return is3DAvatarEffectOpenedImpl(toSessionBytes(confInstInfo));
    }

    // Serializes the conference instance info that every native call takes as its first argument.
    private byte[] toSessionBytes(ConfInstInfo confInstInfo) {
        // A fresh encoding is produced on every wrapper call, so changes to the ConfInstInfo
        // between calls are always reflected, at the cost of one encode per call. An exception
        // from encode propagates out of every wrapper except getCamList, which catches it.
        return ConfContextCodec.INSTANCE.encode(confInstInfo);
    }

    /**
     * The native declarations below have no Java body. The JVM resolves each by name and signature
     * at first use, so their parameter types must match the native definitions exactly.
     */
    private native boolean showVideoOnRenderImpl(byte[] sessionBytes, long renderInfo, long userId, int videoType);

    private native boolean stopVideoOnRenderImpl(byte[] sessionBytes, long renderInfo, boolean clearRender);

    private native boolean startPreviewOriginalVideoImpl(byte[] sessionBytes, long renderInfo, String deviceId);

    private native boolean startPreviewStaticCustom3DAvatarImpl(byte[] sessionBytes, long renderInfo);

    private native void setVideoFilterSettingPersistImpl(byte[] sessionBytes, boolean persist);

    private native void setBiometricDisclaimerImpl(byte[] sessionBytes, boolean agreed);

    private native void setStudioEffectSettingPersistImpl(byte[] sessionBytes, boolean persist);

    private native boolean stopPreviewDeviceImpl(byte[] sessionBytes, long renderInfo);

    /**
     * Returns a Java int array across JNI. The public wrapper hands it on unmodified.
     */
    private native int[] takePictureForOriginalVideoImpl(byte[] sessionBytes, long renderInfo);

    private native boolean hasLastUsed3DAvatarImpl(byte[] sessionBytes);

    private native boolean isStudioEffectSettingPersistImpl(byte[] sessionBytes);

    private native void set3DAvatarSettingPersistImpl(byte[] sessionBytes, boolean persist);

    private native boolean stopPreviewStaticCustom3DAvatarImpl(byte[] sessionBytes, long renderInfo);

    private native boolean startPreviewLipsyncImpl(byte[] sessionBytes, long renderInfo);

    private native boolean isLeadShipModeImpl(byte[] sessionBytes);

    private native boolean isRenderSubscribingUserImpl(byte[] sessionBytes, long renderInfo);

    private native boolean addToCameraControlGroupImpl(byte[] sessionBytes, long userId);

    private native int getVideoTypeByIDImpl(byte[] sessionBytes, long id);

    private native int getNumberOfCamerasImpl(byte[] sessionBytes);

    private native boolean isVideoFilterSettingPersistImpl(byte[] sessionBytes);

    private native boolean isStopIncomingVideoImpl(byte[] sessionBytes);

    private native boolean has3DAvatarImpl(byte[] sessionBytes);

    private native boolean stopPreviewOriginalVideoImpl(byte[] sessionBytes, long renderInfo);

    private native String getDefaultDeviceImpl(byte[] sessionBytes);

    private native boolean is3DAvatarSettingPersistImpl(byte[] sessionBytes);

    private native boolean querySubStatusImpl(byte[] sessionBytes, long userId);

    /**
     * Returns serialized bytes rather than a message object, and getCamList parses them. This is
     * the only native method whose result is transformed before reaching callers.
     */
    private native byte[] getCamListImpl(byte[] sessionBytes);

    private native boolean isAttentionLightEnabledImpl(byte[] sessionBytes);

    private native boolean isCamInControlImpl(byte[] sessionBytes, long userId);

    private native boolean isSelectedUserImpl(byte[] sessionBytes, long userId);

    private native int getControllableCameraCountImpl(byte[] sessionBytes);

    private native boolean isManualModeImpl(byte[] sessionBytes);

    private native void setNeverConfirmVideoPrivacyWhenJoinMeetingImpl(byte[] sessionBytes, boolean neverConfirm);

    private native boolean startMyVideoImpl(byte[] sessionBytes, long userId);

    private native boolean isLeaderofLeadModeImpl(byte[] sessionBytes, long userId);

    private native long getActiveUserIDImpl(byte[] sessionBytes);

    private native boolean canSupport3DAvatarEffectImpl(byte[] sessionBytes);

    private native void turnKubiDeviceOnOFFImpl(byte[] sessionBytes, boolean on);

    private native void stopIncomingVideoImpl(byte[] sessionBytes, boolean stop);

    private native void set3DAvatarShownPolicyImpl(byte[] sessionBytes, boolean shown);

    private native boolean isCameraControlGroupAvailableImpl(byte[] sessionBytes);

    private native boolean removeFromCameraControlGroupImpl(byte[] sessionBytes, long userId);

    private native boolean stopPreviewLipsyncImpl(byte[] sessionBytes, long renderInfo);

    private native boolean canUserBeAddedToCameraControlGroupImpl(byte[] sessionBytes, long userId);

    private native boolean stopMyVideoImpl(byte[] sessionBytes, long userId);

    private native boolean isLipsyncVirtualBackgroundOpenedImpl(byte[] sessionBytes);

    private native boolean isUserCameraDirectlyControllableImpl(byte[] sessionBytes, long userId);

    private native boolean isFacialBiometricEffectTypeImpl(byte[] sessionBytes, int effectType);

    private native boolean setCustom3DAvatarActiveLabelImpl(byte[] sessionBytes, long avatarId, int label);

    private native boolean isSendingVideoImpl(byte[] sessionBytes);

    private native boolean iCanControlltheCamImpl(byte[] sessionBytes, long userId);

    private native long getSelectedUserImpl(byte[] sessionBytes);

    private native boolean isLipsyncOpenedImpl(byte[] sessionBytes);

    private native void enableVideoAlphaMaskImpl(byte[] sessionBytes, boolean enable);

    private native void setHideNoVideoUserInWallViewImpl(byte[] sessionBytes, boolean hide);

    private native void setMobileAppActiveStatusImpl(byte[] sessionBytes, boolean active);

    private native void disableAskToUnmuteWhenSpotlightedImpl(byte[] sessionBytes, boolean disable);

    private native boolean isAskToUnmuteWhenSpotlightedDisabledImpl(byte[] sessionBytes);

    private native boolean startPreviewDeviceImpl(byte[] sessionBytes, long renderInfo, String deviceId);

    private native boolean showActiveVideoImpl(byte[] sessionBytes, long renderInfo, long userId, int videoType);

    private native void setIAmInImmersiveSceneImpl(byte[] sessionBytes, boolean inScene);

    private native boolean enableSmartEraseBackgroundImpl(byte[] sessionBytes, boolean enable);

    private native void enableAttentionLightImpl(byte[] sessionBytes, boolean enable);

    private native long getControllableCameraByIndexImpl(byte[] sessionBytes, int index);

    private native boolean setUIOrientationImpl(byte[] sessionBytes, int orientation);

    private native boolean showAttendeeVideoImpl(byte[] sessionBytes, long renderInfo, long userId, int videoType, boolean flag);

    private native boolean stopShowVideoImpl(byte[] sessionBytes, long renderInfo, boolean clearRender);

    /**
     * Shares the userId-in, long-out shape with the other camera control queries. Its result is
     * returned without mapping.
     */
    private native long whoControlTheCamImpl(byte[] sessionBytes, long userId);

    private native boolean setManualModeImpl(byte[] sessionBytes, boolean manual, long userId);

    private native boolean rotateDeviceImpl(byte[] sessionBytes, int rotation, long renderInfo, String deviceId);

    private native boolean startShareDeviceImpl(byte[] sessionBytes, long renderInfo, String deviceId);

    private native boolean setMirrorEffectImpl(byte[] sessionBytes, long renderInfo, int mirrorEffect);

    private native boolean isSameVideoImpl(byte[] sessionBytes, long first, long second);

    private native boolean isUserInCameraControlGroupImpl(byte[] sessionBytes, long userId);

    private native boolean isVideoStoppedByDisclaimerImpl(byte[] sessionBytes);

    private native void setDefaultDeviceImpl(byte[] sessionBytes, String deviceId, boolean persist);

    private native boolean stopShareDeviceImpl(byte[] sessionBytes, long renderInfo);

    private native boolean setLeadShipModeImpl(byte[] sessionBytes, boolean leadShip, long userId);

    private native boolean handleFECCCmdImpl(byte[] sessionBytes, int command, long userId, int param, boolean flag);

    /**
     * The int array and its dimensions cross JNI in the same order as the public wrapper declares
     * them.
     */
    private native boolean enableEraseBackgroundWithMaskImpl(byte[] sessionBytes, boolean enable, int width, int height, int[] mask);

    private native boolean isInVideoFocusModeImpl(byte[] sessionBytes);

    private native long getActiveDeckUserIDImpl(byte[] sessionBytes, boolean flag);

    /**
     * Declared as Object, so the native side chooses the returned object's class, and the wrapper
     * passes it through uncast.
     */
    private native Object getRenderingRectImpl(byte[] sessionBytes, long renderInfo);

    /**
     * A two-dimensional int array crosses JNI as an array of int arrays. Each row may have its own
     * length, and nothing here checks them.
     */
    private native boolean triggerDynamicEmojiImpl(byte[] sessionBytes, int[][] frames, int[] values, int type);

    private native boolean applyCustom3DAvatarComponentWithoutStorageImpl(byte[] sessionBytes, long avatarId, byte[] component);

    private native boolean enable180pImpl(byte[] sessionBytes, boolean enable);

    private native int getMeetingScoreImpl(byte[] sessionBytes);

    private native boolean hideNoVideoUserInWallViewImpl(byte[] sessionBytes);

    private native boolean is3DAvatarEffectOpenedImpl(byte[] sessionBytes);

    private native boolean neverConfirmVideoPrivacyWhenJoinMeetingImpl(byte[] sessionBytes);

    private native boolean needPromptBiometricDisclaimerImpl(byte[] sessionBytes);

    private native boolean canSendLipSyncImpl(byte[] sessionBytes);

    private native boolean isEraseBackgroundOpenedImpl(byte[] sessionBytes);

    private native boolean get3DAvatarShownPolicyImpl(byte[] sessionBytes);

    private native boolean isDeviceSupportHDVideoImpl(byte[] sessionBytes);

    private native boolean needTurnOnVideoWhenCanResendImpl(byte[] sessionBytes);

    private native String getBacksplashPathImpl(byte[] sessionBytes);

    private native long getVideoBgImageMgrHandleImpl(byte[] sessionBytes);

    /**
     * The last native method; like the others, its first parameter is the encoded session bytes
     * from toSessionBytes.
     */
    private native void enableFaceAttributeMonitorImpl(byte[] sessionBytes, boolean enable, String config);
}
