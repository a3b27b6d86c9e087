/*
 * Implements the SDK's in-meeting audio controller by delegating to native helper singletons and
 * to the local user's audio status. Most calls that change state first invoke a helper and then
 * read the last error code from ZoomMeetingSDKLastErrorHelper, mapping it with SdkErrorMapper, so
 * the helper call must run before that read. Queries generally check that a meeting is in
 * progress, then fetch the local user and its CmmAudioStatus, and return a fallback value when
 * either is missing. The loudspeaker methods pick conference instance 4 or 1 depending on
 * GRMgr.isInGR(), and setLoudSpeakerStatus uses canSwitchAudioOutput as a gate.
 */
package us.zoom.internal.impl;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLastErrorHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKPhoneHelper;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.proguard.AudioDeviceManager;
import us.zoom.proguard.AudioRouteManager;
import us.zoom.proguard.AudioTypeResolver;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.proguard.ConfStateHelper;
import us.zoom.proguard.AudioStatusHelper;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;

/**
 * Holds no instance state, so each call reads the singletons afresh and its result reflects the
 * conference at that moment.
 */
class InMeetingAudioControllerImpl implements InMeetingAudioController {
    private static final String TAG = "InMeetingAudioControllerImpl";
    public InMeetingAudioControllerImpl() {
    }

    @Override
    public boolean canEnableMuteOnEntry() {
        // Forwards the capability check for filterable item 2, the same item that
        // enableMuteOnEntry, setMuteOnEntry and isMuteOnEntryOn pass to the helper.
        return ZoomMeetingSDKAudioHelper.getInstance().canEnableFilterableItem(2);
    }

    @Override
    public boolean canSwitchAudioOutput() {
        // Switching is refused outside a meeting, while the conference is not connected, or while
        // ConfStateHelper reports the audio switch as blocked.
        if (!MeetingState2.isInMeeting(false, true)) {
            return false;
        } else if (!SDKConfUIEventHandler.getInstance().isConfConnected() || ConfStateHelper.getInstance().isAudioSwitchBlocked()) {
            return false;
        }

        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if ( myself == null) return false;

        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) return false;

        long nAudioType = audioStatus.getAudiotype();
        int nAudioInOutState = AudioTypeResolver.getAudioInOutState();
        // An in/out state of 0 counts as in audio, a negative state counts only when there is
        // active audio, and a positive state never counts.
        boolean bInAudio = nAudioInOutState == 0
                || (nAudioInOutState < 0 && AudioRouteManager.getInstance().hasActiveAudio());

        boolean bHasTelephony = ZmDeviceUtils.isFeatureTelephonySupported(VideoBoxApplication.getInstance());
        boolean bHasHeadset = HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn();
        // All three conditions must hold. For example, with state -1, active audio, no telephony
        // feature but a wired headset, and audio type 1, the result is true because active audio
        // satisfies both the first and the last condition.
        if (bInAudio && (bHasTelephony || bHasHeadset) && (nAudioType == 0
                || AudioRouteManager.getInstance().hasActiveAudio())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canUnmuteMyAudio() {
        return ZoomMeetingSDKAudioHelper.getInstance().canUnmuteMyAudio();
    }

    @Override
    public MobileRTCSDKError connectAudioWithVoIP() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        } else if (is3rdPartyTelephonyAudioOn()) {
            ((InMeetingServiceImpl)ZoomSDK.getInstance().getInMeetingService()).refreshTelephonyInfo();
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }


        long nAudioType = audioStatus.getAudiotype();
        // Audio type 0 is VoIP, so there is nothing to connect.
        if (0L == nAudioType) {
            // An already-VoIP user gets SDKERR_OTHER_ERROR, not success.
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        // For audio type 1, phone audio is left through the conf status before VoIP is attempted;
        // if the conf status is null, this step is skipped silently.
        if (1L == nAudioType) {
            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (confStatus != null) {
                confStatus.leavePhoneAudio();
            }
        }

        // If VoIP is unavailable, nothing is connected, yet the method still returns the mapped
        // last error, which may come from leavePhoneAudio or from an earlier call.
        if (ZoomMeetingSDKAudioHelper.getInstance().isVoipAvailable()) {
            int nConfStatus = ConfInstanceMgr.getInstance().getCurrentConfType();
            AudioRouteManager.getInstance().connectVoipAudio(nConfStatus, false);
        }
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public MobileRTCSDKError disconnectAudio() {
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null) {
            Logger2.error(TAG, "disconnectAudio error for me is null");
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            Logger2.error(TAG, "disconnectAudio error for audioStatus is null");
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        int errorCode;
        // The VoIP branch reads the last error after stopVoip, while every other audio type uses
        // the code that hangUp returns.
        if (0L == audioStatus.getAudiotype()) {
            ZoomMeetingSDKAudioHelper.getInstance().stopVoip();
            errorCode = ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode();
        } else {
            errorCode = ZoomMeetingSDKPhoneHelper.getInstance().hangUp(true);
        }
        // The audio handler is reset whether or not the disconnect succeeded, and before the error
        // is logged.
        AudioDeviceManager.getInstance().getAudioHandler().reset();
        if (!SdkErrorMapper.isSuccess(errorCode)) {
            Logger2.error(TAG, MessageFormatter.format("disconnectAudio error: ", errorCode));
        }
        return SdkErrorMapper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError enableMuteOnEntry(boolean isEnable, boolean isCanUnMuteBySelf) {
        ZoomMeetingSDKAudioHelper.getInstance().setFilterableItem(2, isEnable, isCanUnMuteBySelf);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public boolean getLoudSpeakerStatus() {
        // Instance 4 is used when GRMgr reports being in GR and 1 otherwise, the same choice
        // setLoudSpeakerStatus makes; a missing audio object reads as speaker off.
        int sessionIndex = GRMgr.getInstance().isInGR() ? 4 : 1;
        AudioSessionMgr audioObj = ConfInstanceMgr.getInstance().getConfInstance(sessionIndex).getAudioObj();
        if (audioObj == null) {
            return false;
        }

        return audioObj.getLoudSpeakerStatus();
    }

    @Override
    public int getSupportedMeetingAudioType() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return 0;
        }
        // Builds a bit mask: a supported type 0 sets 1, and type 1 sets 2 only if telephony is
        // open or dial-out is supported. For example, types {0, 1} with neither option give 1, and
        // with dial-out supported give 3. Other values are ignored, and duplicates change nothing
        // because of the OR.
        int supportMeetingAudioType = 0;
        for (int supportedAudioType : ZoomMeetingSDKAudioHelper.getInstance().getSupportedAudioTypes()) {
            if (supportedAudioType == 0) {
                supportMeetingAudioType = supportMeetingAudioType | 1;
            } else if (supportedAudioType == 1) {

                boolean s4wOpen = AudioStatusHelper.isTelephonyOpen();
                boolean isOpen = false;
                if (ZoomSDK.getInstance().getMeetingService() != null) {
                    isOpen = ZoomSDK.getInstance().getMeetingService().getPhoneHelper().isDialOutSupported();
                }
                if (!s4wOpen && !isOpen) {
                    continue;
                }
                supportMeetingAudioType = supportMeetingAudioType | 2;
            }
        }
        return supportMeetingAudioType;
    }

    @Override
    public boolean is3rdPartyTelephonyAudioOn() {
        MeetingInfoProtos.MeetingInfoProto meetingInfo = ZoomMeetingSDKMeetingHelper.getInstance().getMeetingInfo();
        // The presence check makes an unset field read as false.
        if (meetingInfo != null && meetingInfo.hasIsSelfTelephonyOn()) {
            return meetingInfo.getIsSelfTelephonyOn();
        }
        return false;
    }

    @Override
    public boolean isAudioConnected() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return false;
        }
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if ( myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }
        // Any audio type other than 2 counts as connected.
        return 2L != audioStatus.getAudiotype();

    }

    @Override
    public boolean isIncomingAudioStopped() {
        return ZoomMeetingSDKAudioHelper.getInstance().isIncomingAudioStopped();
    }

    @Override
    public boolean isMuteOnEntryEnabled() {
        return ZoomMeetingSDKAudioHelper.getInstance().isMuteOnEntryEnabled();
    }

    @Override
    public boolean isMuteOnEntryOn() {
        return ZoomMeetingSDKAudioHelper.getInstance().isFilterableItemOn(2);
    }

    @Override
    public boolean isMyAudioMuted() {
        // Outside a meeting this reports muted, but a missing user or status reports not muted, so
        // the two fallbacks differ.
        if (!MeetingState2.isInMeeting(false, true)) {
            return true;
        }
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if ( myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }
        return audioStatus.getIsMuted();
    }

    @Override
    public MobileRTCSDKError muteAllAttendeeAudio(boolean isMute) {
        ZoomMeetingSDKAudioHelper.getInstance().muteAllAttendees(isMute);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public MobileRTCSDKError muteAttendeeAudio(boolean isMute, long userID) {
        // The user id is passed unchanged to either muteAttendee or unmuteAttendee.
        if (isMute) {
            ZoomMeetingSDKAudioHelper.getInstance().muteAttendee(userID);
        } else {
            ZoomMeetingSDKAudioHelper.getInstance().unmuteAttendee(userID);

        }
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public MobileRTCSDKError muteMyAudio(boolean isMute) {
        if (isMute) {
            ZoomMeetingSDKAudioHelper.getInstance().muteMyAudio();
        } else {
            ZoomMeetingSDKAudioHelper.getInstance().unmuteMyAudio();
        }
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public MobileRTCSDKError setLoudSpeakerStatus(boolean isLoud) {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        // The checks run in order (meeting, audio object, canSwitchAudioOutput, Bluetooth SCO),
        // and the first one that fails returns SDKERR_WRONG_USAGE.
        int sessionIndex = GRMgr.getInstance().isInGR() ? 4 : 1;
        AudioSessionMgr audioObj = ConfInstanceMgr.getInstance().getConfInstance(sessionIndex).getAudioObj();
        if (audioObj == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (!canSwitchAudioOutput()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        // Turning the speaker off is refused while Bluetooth SCO is on and the voice engine
        // reports SCO as supported; turning it on is not affected by this check.
        if (!isLoud && HeadsetUtil.getInstance().isBluetoothScoOn() && VoiceEngineCompat.isBluetoothScoSupported()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        } else {
            // Stores the preference as 1 or 0, then re-applies routing for the same instance.
            // Success is returned without checking the routing result.
            audioObj.setPreferedLoudSpeakerStatus(isLoud ? 1 : 0);
            AudioRouteManager.getInstance().updateAudioRoute(sessionIndex);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError setMuteOnEntry(boolean muteOnEntry) {
        // Unlike enableMuteOnEntry, the self-unmute flag comes from the participant helper's
        // current attendee-unmute setting, not from the caller.
        ZoomMeetingSDKAudioHelper.getInstance().setFilterableItem(2, muteOnEntry, ZoomMeetingSDKParticipantHelper.getInstance().isAttendeeUnmuteAllowed());
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

    @Override
    public MobileRTCSDKError stopIncomingAudio(boolean isStopIncoming) {
        // The helper's returned code is mapped directly instead of reading the last error.
        int errorCode = ZoomMeetingSDKAudioHelper.getInstance().stopIncomingAudio(isStopIncoming);
        if (!SdkErrorMapper.isSuccess(errorCode)) {
            Logger2.error(TAG, MessageFormatter.format("stopIncomingAudio error: ", errorCode));
        }

        return SdkErrorMapper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError unmuteAllAttendeeAudio() {
        ZoomMeetingSDKAudioHelper.getInstance().unmuteAllAttendees();
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastErrorCode());
    }

}
