/*
 * Receives share-related meeting callbacks and republishes them to registered ShareUIObserver
 * instances. Each callback carries an encoded conference-instance blob plus event arguments. Every
 * public method follows the same path: decode the blob through ConfContextCodec.ConfInstCodecImpl,
 * stop silently if decoding yields null, write one log line under TAG, then hand the decoded
 * ConfInstInfo and the untouched remaining arguments to dispatchToObservers. Observer registration
 * and the dispatch mechanism come from the ObservableDelegate this object delegates to, so that
 * single delegate instance is the only shared state. No method depends on another having been
 * called first.
 */
package us.zoom.component.sdk.meetingsdk.sink.share

import androidx.annotation.Keep
import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.Logger2
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink
import us.zoom.proguard.ShareUIObserver

@Keep
object ZmShareUISink : ObservableSink<ShareUIObserver> by ObservableDelegate("ZmShareUISink") {

    /**
     * Log tag used by every method. It holds the same text as the delegate label, but the two are
     * separate literals, so editing one leaves the other unchanged.
     */
    private const val TAG = "ZmShareUISink"

    /**
     * Single decoding point for all handlers. A null result means the blob could not be turned
     * into a ConfInstInfo, and each caller treats that as a reason to drop the event, so a change
     * here affects every callback at once.
     */
    private fun decode(confInstInfo: ByteArray): ConfInstInfo? {
        return ConfContextCodec.ConfInstCodecImpl.decode(confInstInfo)
    }

    fun OnCaptureShareFailed(confInstBytes: ByteArray, sharePortId: String) {
        // The elvis return exits before logging, so a blob that fails to decode leaves no log line
        // and calls no observer. Observers therefore never receive a null ConfInstInfo.
        val confInstInfo = decode(confInstBytes) ?: return
        // Logging comes after a successful decode and before dispatch, so the line is already
        // written even if an observer later throws. The text relies on ConfInstInfo's string form.
        Logger2.log(TAG, "OnCaptureShareFailed called, confInstInfo=$confInstInfo, sharePortId=$sharePortId")
        // The lambda is handed to dispatchToObservers, which decides which observers it reaches.
        // Every invocation sees the same decoded confInstInfo instance, and arguments keep the
        // order in which they arrived.
        dispatchToObservers {
            it.OnCaptureShareFailed(confInstInfo, sharePortId)
        }
    }

    /**
     * Same decode, early-return, log and dispatch order as above, but keyed by a Long share source
     * id instead of a String port id.
     */
    fun OnDeclineRemoteControlResponseReceived(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnDeclineRemoteControlResponseReceived called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnDeclineRemoteControlResponseReceived(confInstInfo, shareSourceId)
        }
    }

    fun OnEnterRemoteControllingStatus(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnEnterRemoteControllingStatus called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnEnterRemoteControllingStatus(confInstInfo, shareSourceId)
        }
    }

    /**
     * The share source id is passed through unchecked. Zero or negative ids reach observers
     * exactly as received.
     */
    fun OnFirstFrameReceived(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnFirstFrameReceived called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnFirstFrameReceived(confInstInfo, shareSourceId)
        }
    }

    fun OnGotRemoteControlPrivilege(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnGotRemoteControlPrivilege called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnGotRemoteControlPrivilege(confInstInfo, shareSourceId)
        }
    }

    fun OnLeaveRemoteControllingStatus(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeaveRemoteControllingStatus called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnLeaveRemoteControllingStatus(confInstInfo, shareSourceId)
        }
    }

    fun OnLostRemoteControlPrivilege(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLostRemoteControlPrivilege called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnLostRemoteControlPrivilege(confInstInfo, shareSourceId)
        }
    }

    /**
     * Like the other source-id handlers, this neither tracks nor deduplicates sources, so the same
     * id delivered twice notifies observers twice.
     */
    fun OnNewShareSourceViewable(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnNewShareSourceViewable called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnNewShareSourceViewable(confInstInfo, shareSourceId)
        }
    }

    /**
     * Carries four payload values. All three strings are written verbatim into the log, previewUrl
     * included, and fromDeepLink is forwarded without being interpreted here.
     */
    fun OnPTStartAppShare(
        confInstBytes: ByteArray,
        app: String,
        vendor: String,
        previewUrl: String,
        fromDeepLink: Boolean
    ) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPTStartAppShare called, confInstInfo=$confInstInfo, app=$app, vendor=$vendor, previewUrl=$previewUrl, fromDeepLink=$fromDeepLink")
        dispatchToObservers {
            // The argument order must match the observer signature. app, vendor and previewUrl are
            // all String, so a swapped pair would still compile.
            it.OnPTStartAppShare(confInstInfo, app, vendor, previewUrl, fromDeepLink)
        }
    }

    fun OnPresenterLayoutChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPresenterLayoutChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnPresenterLayoutChanged(confInstInfo, shareSourceId)
        }
    }

    /**
     * shareSourceId and newControlUserId are both Long, so the compiler cannot catch a swapped
     * order. For example, source 5 with user 12 must reach observers as (info, 5, 12).
     */
    fun OnRemoteControlPrivilegeChanged(confInstBytes: ByteArray, shareSourceId: Long, newControlUserId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControlPrivilegeChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, newControlUserId=$newControlUserId")
        dispatchToObservers {
            it.OnRemoteControlPrivilegeChanged(confInstInfo, shareSourceId, newControlUserId)
        }
    }

    /**
     * Same two-Long hazard: the share source id goes first and the requesting user id second, and
     * both are forwarded without validation.
     */
    fun OnRemoteControlRequestReceived(confInstBytes: ByteArray, shareSourceId: Long, requestuserId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControlRequestReceived called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, requestuserId=$requestuserId")
        dispatchToObservers {
            it.OnRemoteControlRequestReceived(confInstInfo, shareSourceId, requestuserId)
        }
    }

    /**
     * Mirrors the privilege-changed handler's argument shape, with a separate observer callback.
     * Keep the two dispatch calls pointing at their own observer methods.
     */
    fun OnRemoteControllingStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, newControlUserId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControllingStatusChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, newControlUserId=$newControlUserId")
        dispatchToObservers {
            it.OnRemoteControllingStatusChanged(confInstInfo, shareSourceId, newControlUserId)
        }
    }

    /**
     * Carries a senderId rather than a share source id. Only that id and the decoded conference
     * info travel to observers.
     */
    fun OnRequestedToStartShareDesktopForProctoringMode(confInstBytes: ByteArray, senderId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestedToStartShareDesktopForProctoringMode called, confInstInfo=$confInstInfo, senderId=$senderId")
        dispatchToObservers {
            it.OnRequestedToStartShareDesktopForProctoringMode(confInstInfo, senderId)
        }
    }

    /**
     * msg, reason and dwData are raw Int codes passed straight through with no mapping or range
     * check. Any value, negatives included, reaches observers exactly as received and appears in
     * the log as a plain number.
     */
    fun OnShareCapturerStatusChanged(confInstBytes: ByteArray, sharePortId: String, msg: Int, reason: Int, dwData: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareCapturerStatusChanged called, confInstInfo=$confInstInfo, sharePortId=$sharePortId, msg=$msg, reason=$reason, dwData=$dwData")
        dispatchToObservers {
            it.OnShareCapturerStatusChanged(confInstInfo, sharePortId, msg, reason, dwData)
        }
    }

    fun OnShareContentFlashDetected(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareContentFlashDetected called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnShareContentFlashDetected(confInstInfo, shareSourceId)
        }
    }

    fun OnShareContentSizeChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareContentSizeChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnShareContentSizeChanged(confInstInfo, shareSourceId)
        }
    }

    /**
     * The only callback with no argument besides the blob, so a decode failure means observers get
     * no notification at all for this completion.
     */
    fun OnShareSessionCompleted(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSessionCompleted called, confInstInfo=$confInstInfo")
        dispatchToObservers {
            it.OnShareSessionCompleted(confInstInfo)
        }
    }

    /**
     * type is forwarded unchecked, and the meaning of each value is left to the observers.
     */
    fun OnShareSettingTypeChanged(confInstBytes: ByteArray, type: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSettingTypeChanged called, confInstInfo=$confInstInfo, type=$type")
        dispatchToObservers {
            it.OnShareSettingTypeChanged(confInstInfo, type)
        }
    }

    /**
     * The Boolean is forwarded unchanged to the annotation-support callback, and its parameter
     * name appears as written in the log text.
     */
    fun OnShareSourceAnnotationSupportPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, supportRemoteContorl: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceAnnotationSupportPropertyChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, supportRemoteContorl=$supportRemoteContorl")
        dispatchToObservers {
            it.OnShareSourceAnnotationSupportPropertyChanged(confInstInfo, shareSourceId, supportRemoteContorl)
        }
    }

    /**
     * audioMuted is passed through as received, and no state from earlier calls is kept to compare
     * it against.
     */
    fun OnShareSourceAudioSharingPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, audioMuted: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceAudioSharingPropertyChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, audioMuted=$audioMuted")
        dispatchToObservers {
            it.OnShareSourceAudioSharingPropertyChanged(confInstInfo, shareSourceId, audioMuted)
        }
    }

    /**
     * Closing a source only notifies observers. Nothing in this object is cleared, because it
     * holds no per-source state.
     */
    fun OnShareSourceClosed(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceClosed called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnShareSourceClosed(confInstInfo, shareSourceId)
        }
    }

    /**
     * contentType is a raw Int forwarded without translation, so observers receive the same number
     * the log shows.
     */
    fun OnShareSourceContentTypeChanged(confInstBytes: ByteArray, shareSourceId: Long, contentType: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceContentTypeChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, contentType=$contentType")
        dispatchToObservers {
            it.OnShareSourceContentTypeChanged(confInstInfo, shareSourceId, contentType)
        }
    }

    /**
     * Same shape as the annotation-support handler but dispatches to the remote-control observer
     * method. The two must not be cross-wired when edited.
     */
    fun OnShareSourceRemoteControlSupportPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, supportRemoteContorl: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceRemoteControlSupportPropertyChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, supportRemoteContorl=$supportRemoteContorl")
        dispatchToObservers {
            it.OnShareSourceRemoteControlSupportPropertyChanged(confInstInfo, shareSourceId, supportRemoteContorl)
        }
    }

    /**
     * paused is forwarded as received, so true and false both reach observers.
     */
    fun OnShareSourceSendStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, paused: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceSendStatusChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, paused=$paused")
        dispatchToObservers {
            it.OnShareSourceSendStatusChanged(confInstInfo, shareSourceId, paused)
        }
    }

    /**
     * toBoRooms is forwarded unchanged with its share source id.
     */
    fun OnShareSourceToBORoomsStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, toBoRooms: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceToBORoomsStatusChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId, toBoRooms=$toBoRooms")
        dispatchToObservers {
            it.OnShareSourceToBORoomsStatusChanged(confInstInfo, shareSourceId, toBoRooms)
        }
    }

    fun OnShareSourceVideoSharingPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, enableVideoSharing: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        // This log line records the conference info and enableVideoSharing, while observers also
        // receive shareSourceId.
        Logger2.log(TAG, "OnShareSourceVideoSharingPropertyChanged called, confInstInfo=$confInstInfo, enableVideoSharing=$enableVideoSharing")
        dispatchToObservers {
            it.OnShareSourceVideoSharingPropertyChanged(confInstInfo, shareSourceId, enableVideoSharing)
        }
    }

    fun OnShareSpotlightChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSpotlightChanged called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnShareSpotlightChanged(confInstInfo, shareSourceId)
        }
    }

    /**
     * Applies to the conference as a whole rather than one source, so only the decoded info and
     * the flag are dispatched.
     */
    fun OnShareToBORoomsAvailableStatusChanged(confInstBytes: ByteArray, avaliable: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareToBORoomsAvailableStatusChanged called, confInstInfo=$confInstInfo, avaliable=$avaliable")
        dispatchToObservers {
            it.OnShareToBORoomsAvailableStatusChanged(confInstInfo, avaliable)
        }
    }

    fun OnSharerScreensParamUpdated(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSharerScreensParamUpdated called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnSharerScreensParamUpdated(confInstInfo, shareSourceId)
        }
    }

    fun OnStartReceivingShareContent(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartReceivingShareContent called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnStartReceivingShareContent(confInstInfo, shareSourceId)
        }
    }

    /**
     * The start, start-failed and stop send handlers are keyed by a String port id rather than a
     * Long source id. The string is logged and forwarded as is, whether empty or not.
     */
    fun OnStartSendShare(confInstBytes: ByteArray, sharePortId: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartSendShare called, confInstInfo=$confInstInfo, sharePortId=$sharePortId")
        dispatchToObservers {
            it.OnStartSendShare(confInstInfo, sharePortId)
        }
    }

    fun OnStartSendShareFailed(confInstBytes: ByteArray, sharePortId: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartSendShareFailed called, confInstInfo=$confInstInfo, sharePortId=$sharePortId")
        dispatchToObservers {
            it.OnStartSendShareFailed(confInstInfo, sharePortId)
        }
    }

    /**
     * Paired with the stop handler below. No check enforces that a start arrives before its stop.
     */
    fun OnStartViewPureComputerAudio(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartViewPureComputerAudio called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnStartViewPureComputerAudio(confInstInfo, shareSourceId)
        }
    }

    fun OnStopSendShare(confInstBytes: ByteArray, sharePortId: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStopSendShare called, confInstInfo=$confInstInfo, sharePortId=$sharePortId")
        dispatchToObservers {
            it.OnStopSendShare(confInstInfo, sharePortId)
        }
    }

    /**
     * A new handler added here should repeat the same decode, early return, log and dispatch
     * order, so that it drops undecodable blobs the way the rest do.
     */
    fun OnStopViewPureComputerAudio(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStopViewPureComputerAudio called, confInstInfo=$confInstInfo, shareSourceId=$shareSourceId")
        dispatchToObservers {
            it.OnStopViewPureComputerAudio(confInstInfo, shareSourceId)
        }
    }
}
