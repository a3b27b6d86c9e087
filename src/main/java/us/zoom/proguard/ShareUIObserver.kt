/*
 * Every callback takes the ConfInstInfo of its conference instance first, so one observer can tell
 * apart the events of several instances. Five callbacks name the share by a String sharePortId:
 * capture failure, capturer status, send start, send start failure and send stop. Most of the
 * others name a share source by its Long shareSourceId, and a few carry only instance-wide data.
 * Implementers override just the events they need, since each empty default is a valid handler.
 */
package us.zoom.proguard

/** Hears the screen-share events of a conference instance: share sources, capture and remote control. Every event has a default that ignores it. */
interface ShareUIObserver {
    fun OnCaptureShareFailed(confInstInfo: ConfInstInfo, sharePortId: String) {
    }

    fun OnDeclineRemoteControlResponseReceived(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnEnterRemoteControllingStatus(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnFirstFrameReceived(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnGotRemoteControlPrivilege(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnLeaveRemoteControllingStatus(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnLostRemoteControlPrivilege(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnNewShareSourceViewable(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    /**
     * Carries no share or port id, only the app's name, vendor and preview URL plus the
     * fromDeepLink flag.
     */
    fun OnPTStartAppShare(confInstInfo: ConfInstInfo, app: String, vendor: String, previewUrl: String, fromDeepLink: Boolean) {
    }

    fun OnPresenterLayoutChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    /**
     * This callback and OnRemoteControllingStatusChanged both pass newControlUserId for a source,
     * one for the privilege and one for the controlling status. Code that tracks the controlling
     * user of a source therefore has two places that report it.
     */
    fun OnRemoteControlPrivilegeChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, newControlUserId: Long) {
    }

    fun OnRemoteControlRequestReceived(confInstInfo: ConfInstInfo, shareSourceId: Long, requestuserId: Long) {
    }

    fun OnRemoteControllingStatusChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, newControlUserId: Long) {
    }

    fun OnRequestedToStartShareDesktopForProctoringMode(confInstInfo: ConfInstInfo, senderId: Long) {
    }

    /**
     * This interface gives msg, reason and dwData no fixed meaning; they arrive as plain Ints to
     * be matched against the sender's values.
     */
    fun OnShareCapturerStatusChanged(confInstInfo: ConfInstInfo, sharePortId: String, msg: Int, reason: Int, dwData: Int) {
    }

    fun OnShareContentFlashDetected(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnShareContentSizeChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    /**
     * Only the instance is given, so the event concerns the whole share session rather than one
     * source.
     */
    fun OnShareSessionCompleted(confInstInfo: ConfInstInfo) {
    }

    /**
     * ShareStateHelper.hasNormalSharePermission reads a share setting type and lets non-hosts take
     * over the share at values 2 and 3. A permission shown on screen may need a fresh check when
     * this fires.
     */
    fun OnShareSettingTypeChanged(confInstInfo: ConfInstInfo, type: Int) {
    }

    fun OnShareSourceAnnotationSupportPropertyChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, supportRemoteContorl: Boolean) {
    }

    fun OnShareSourceAudioSharingPropertyChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, audioMuted: Boolean) {
    }

    fun OnShareSourceClosed(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnShareSourceContentTypeChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, contentType: Int) {
    }

    fun OnShareSourceRemoteControlSupportPropertyChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, supportRemoteContorl: Boolean) {
    }

    fun OnShareSourceSendStatusChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, paused: Boolean) {
    }

    fun OnShareSourceToBORoomsStatusChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, toBoRooms: Boolean) {
    }

    fun OnShareSourceVideoSharingPropertyChanged(confInstInfo: ConfInstInfo, shareSourceId: Long, enableVideoSharing: Boolean) {
    }

    fun OnShareSpotlightChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnShareToBORoomsAvailableStatusChanged(confInstInfo: ConfInstInfo, avaliable: Boolean) {
    }

    fun OnSharerScreensParamUpdated(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnStartReceivingShareContent(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnStartSendShare(confInstInfo: ConfInstInfo, sharePortId: String) {
    }

    fun OnStartSendShareFailed(confInstInfo: ConfInstInfo, sharePortId: String) {
    }

    fun OnStartViewPureComputerAudio(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }

    fun OnStopSendShare(confInstInfo: ConfInstInfo, sharePortId: String) {
    }

    fun OnStopViewPureComputerAudio(confInstInfo: ConfInstInfo, shareSourceId: Long) {
    }
}
