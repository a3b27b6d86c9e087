/*
 * Declares the native engine's video operations as one interface with no state of its own. Every
 * method takes a ConfInstInfo first, naming the conference instance the call goes to. Render-bound
 * calls add renderInfo, a long handle of the render target, and user-bound calls add a long user
 * ID. Calls come in start and stop, set and query, or add and remove pairs that match by name and
 * by the handle or ID they take.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

/** The video session of a conference instance: cameras, preview and the video state, answered by the native engine. */
public interface IZmVideoSession {
    /**
     * showVideoOnRender, showActiveVideo and showAttendeeVideo share the renderInfo, userId and
     * videoType arguments; showAttendeeVideo adds a boolean flag.
     */
    boolean showVideoOnRender(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType);

    /**
     * Unlike the show calls it takes no user ID, only the render handle and clearRender, a flag
     * that stopShowVideo also takes.
     */
    boolean stopVideoOnRender(ConfInstInfo confInstInfo, long renderInfo, boolean clearRender);

    /**
     * deviceId is a camera ID string, the same type that getDefaultDevice returns and that
     * setDefaultDevice, startPreviewDevice, rotateDevice and startShareDevice take.
     */
    boolean startPreviewOriginalVideo(ConfInstInfo confInstInfo, long renderInfo, String deviceId);

    /**
     * Pairs by name with stopPreviewStaticCustom3DAvatar, which takes the same render handle and
     * no device ID.
     */
    boolean startPreviewStaticCustom3DAvatar(ConfInstInfo confInstInfo, long renderInfo);

    /**
     * The query of this flag is isVideoFilterSettingPersist; the studio effect and 3D avatar
     * persist flags follow the same set and query pattern.
     */
    void setVideoFilterSettingPersist(ConfInstInfo confInstInfo, boolean persist);

    void setBiometricDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    void setStudioEffectSettingPersist(ConfInstInfo confInstInfo, boolean persist);

    boolean stopPreviewDevice(ConfInstInfo confInstInfo, long renderInfo);

    /**
     * The result is a raw int array, not a bitmap object, so callers convert it themselves.
     */
    int[] takePictureForOriginalVideo(ConfInstInfo confInstInfo, long renderInfo);

    boolean hasLastUsed3DAvatar(ConfInstInfo confInstInfo);

    boolean isStudioEffectSettingPersist(ConfInstInfo confInstInfo);

    void set3DAvatarSettingPersist(ConfInstInfo confInstInfo, boolean persist);

    boolean stopPreviewStaticCustom3DAvatar(ConfInstInfo confInstInfo, long renderInfo);

    boolean startPreviewLipsync(ConfInstInfo confInstInfo, long renderInfo);

    /**
     * The mode is set with setLeadShipMode, which also takes a user ID; isLeaderofLeadMode asks
     * about one user.
     */
    boolean isLeadShipMode(ConfInstInfo confInstInfo);

    boolean isRenderSubscribingUser(ConfInstInfo confInstInfo, long renderInfo);

    /**
     * canUserBeAddedToCameraControlGroup can be asked before this call,
     * removeFromCameraControlGroup is its counterpart by name, and isUserInCameraControlGroup
     * checks membership.
     */
    boolean addToCameraControlGroup(ConfInstInfo confInstInfo, long userId);

    int getVideoTypeByID(ConfInstInfo confInstInfo, long id);

    int getNumberOfCameras(ConfInstInfo confInstInfo);

    boolean isVideoFilterSettingPersist(ConfInstInfo confInstInfo);

    /**
     * Query counterpart, by name, of stopIncomingVideo.
     */
    boolean isStopIncomingVideo(ConfInstInfo confInstInfo);

    boolean has3DAvatar(ConfInstInfo confInstInfo);

    boolean stopPreviewOriginalVideo(ConfInstInfo confInstInfo, long renderInfo);

    /**
     * The same device ID string type that setDefaultDevice takes; there the persist flag is a
     * separate argument.
     */
    String getDefaultDevice(ConfInstInfo confInstInfo);

    void enableFaceAttributeMonitor(ConfInstInfo confInstInfo, boolean enable, String config);

    boolean is3DAvatarSettingPersist(ConfInstInfo confInstInfo);

    boolean querySubStatus(ConfInstInfo confInstInfo, long userId);

    /**
     * Returns a ConfAppProtos protobuf message holding the camera list, not a Java list.
     */
    ConfAppProtos.ZmMediaDeviceListProto getCamList(ConfInstInfo confInstInfo);

    boolean isAttentionLightEnabled(ConfInstInfo confInstInfo);

    boolean isCamInControl(ConfInstInfo confInstInfo, long userId);

    boolean isSelectedUser(ConfInstInfo confInstInfo, long userId);

    /**
     * getControllableCameraByIndex takes an int index alongside this count, and each answer it
     * gives is a long.
     */
    int getControllableCameraCount(ConfInstInfo confInstInfo);

    boolean isManualMode(ConfInstInfo confInstInfo);

    void setNeverConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo, boolean neverConfirm);

    /**
     * startMyVideo and stopMyVideo both take an explicit user ID rather than acting on an implied
     * local user.
     */
    boolean startMyVideo(ConfInstInfo confInstInfo, long userId);

    boolean isLeaderofLeadMode(ConfInstInfo confInstInfo, long userId);

    long getActiveUserID(ConfInstInfo confInstInfo);

    boolean canSupport3DAvatarEffect(ConfInstInfo confInstInfo);

    void turnKubiDeviceOnOFF(ConfInstInfo confInstInfo, boolean on);

    void stopIncomingVideo(ConfInstInfo confInstInfo, boolean stop);

    void set3DAvatarShownPolicy(ConfInstInfo confInstInfo, boolean shown);

    boolean isCameraControlGroupAvailable(ConfInstInfo confInstInfo);

    boolean removeFromCameraControlGroup(ConfInstInfo confInstInfo, long userId);

    boolean stopPreviewLipsync(ConfInstInfo confInstInfo, long renderInfo);

    boolean canUserBeAddedToCameraControlGroup(ConfInstInfo confInstInfo, long userId);

    boolean stopMyVideo(ConfInstInfo confInstInfo, long userId);

    boolean isLipsyncVirtualBackgroundOpened(ConfInstInfo confInstInfo);

    boolean isUserCameraDirectlyControllable(ConfInstInfo confInstInfo, long userId);

    boolean isFacialBiometricEffectType(ConfInstInfo confInstInfo, int effectType);

    boolean setCustom3DAvatarActiveLabel(ConfInstInfo confInstInfo, long avatarId, int label);

    boolean isSendingVideo(ConfInstInfo confInstInfo);

    boolean iCanControlltheCam(ConfInstInfo confInstInfo, long userId);

    long getSelectedUser(ConfInstInfo confInstInfo);

    boolean isLipsyncOpened(ConfInstInfo confInstInfo);

    void enableVideoAlphaMask(ConfInstInfo confInstInfo, boolean enable);

    void setHideNoVideoUserInWallView(ConfInstInfo confInstInfo, boolean hide);

    boolean stopShareDevice(ConfInstInfo confInstInfo, long renderInfo);

    boolean enable180p(ConfInstInfo confInstInfo, boolean enable);

    int getMeetingScore(ConfInstInfo confInstInfo);

    void setMobileAppActiveStatus(ConfInstInfo confInstInfo, boolean active);

    void disableAskToUnmuteWhenSpotlighted(ConfInstInfo confInstInfo, boolean disable);

    boolean isUserInCameraControlGroup(ConfInstInfo confInstInfo, long userId);

    String getBacksplashPath(ConfInstInfo confInstInfo);

    boolean isAskToUnmuteWhenSpotlightedDisabled(ConfInstInfo confInstInfo);

    boolean startPreviewDevice(ConfInstInfo confInstInfo, long renderInfo, String deviceId);

    boolean showActiveVideo(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType);

    void setIAmInImmersiveScene(ConfInstInfo confInstInfo, boolean inScene);

    boolean enableSmartEraseBackground(ConfInstInfo confInstInfo, boolean enable);

    boolean applyCustom3DAvatarComponentWithoutStorage(ConfInstInfo confInstInfo, long avatarId, byte[] component);

    void enableAttentionLight(ConfInstInfo confInstInfo, boolean enable);

    long getControllableCameraByIndex(ConfInstInfo confInstInfo, int index);

    boolean showAttendeeVideo(ConfInstInfo confInstInfo, long renderInfo, long userId, int videoType, boolean flag);

    boolean setUIOrientation(ConfInstInfo confInstInfo, int orientation);

    boolean stopShowVideo(ConfInstInfo confInstInfo, long renderInfo, boolean clearRender);

    long whoControlTheCam(ConfInstInfo confInstInfo, long userId);

    void setDefaultDevice(ConfInstInfo confInstInfo, String deviceId, boolean persist);

    /**
     * manual and userId go together here, while isManualMode takes no user ID and so answers for
     * the instance as a whole.
     */
    boolean setManualMode(ConfInstInfo confInstInfo, boolean manual, long userId);

    boolean rotateDevice(ConfInstInfo confInstInfo, int rotation, long renderInfo, String deviceId);

    boolean startShareDevice(ConfInstInfo confInstInfo, long renderInfo, String deviceId);

    /**
     * mirrorEffect is an int, not a boolean, so more than two settings can be passed.
     */
    boolean setMirrorEffect(ConfInstInfo confInstInfo, long renderInfo, int mirrorEffect);

    boolean isSameVideo(ConfInstInfo confInstInfo, long first, long second);

    boolean setLeadShipMode(ConfInstInfo confInstInfo, boolean leadShip, long userId);

    boolean handleFECCCmd(ConfInstInfo confInstInfo, int command, long userId, int param, boolean flag);

    /**
     * The mask comes as a flat int array with its width and height passed beside it, not as a
     * two-dimensional array.
     */
    boolean enableEraseBackgroundWithMask(ConfInstInfo confInstInfo, boolean enable, int width, int height, int[] mask);

    boolean isInVideoFocusMode(ConfInstInfo confInstInfo);

    long getActiveDeckUserID(ConfInstInfo confInstInfo, boolean flag);

    /**
     * Returns a plain Object, so callers must cast the result to the type the engine hands back.
     */
    Object getRenderingRect(ConfInstInfo confInstInfo, long renderInfo);

    boolean triggerDynamicEmoji(ConfInstInfo confInstInfo, int[][] frames, int[] values, int type);

    boolean neverConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo);

    boolean needPromptBiometricDisclaimer(ConfInstInfo confInstInfo);

    boolean canSendLipSync(ConfInstInfo confInstInfo);

    boolean isEraseBackgroundOpened(ConfInstInfo confInstInfo);

    boolean get3DAvatarShownPolicy(ConfInstInfo confInstInfo);

    boolean isDeviceSupportHDVideo(ConfInstInfo confInstInfo);

    long getVideoBgImageMgrHandle(ConfInstInfo confInstInfo);

    boolean needTurnOnVideoWhenCanResend(ConfInstInfo confInstInfo);

    boolean hideNoVideoUserInWallView(ConfInstInfo confInstInfo);

    boolean is3DAvatarEffectOpened(ConfInstInfo confInstInfo);
}
