/*
 * Turns user-interaction callbacks from the SDK into dialog events on the meeting event bus, and
 * answers some confirmations automatically. startObserving and stopObserving add and remove this
 * object from the SDK's user-interact callback list, and the overridden MeetingUIObserver methods
 * run only while it is registered. Most handlers look up the current conference instance from the
 * SDK rather than using the one passed in. A null screen name is treated as empty, and an empty
 * name asks the dialog for name input. Dialogs are shown by emitting events through eventBus on
 * mainScope, and delayed SDK confirmations are launched on that same scope.
 */
package us.zoom.component.businessline.meeting.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.proguard.ConfFailedParam
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.EventBus
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.PasscodeParam
import us.zoom.proguard.SdkApi

class ZmUserInteractCallback(
    private val mainScope: CoroutineScope,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
) : MeetingUIObserver {

    companion object {
        private const val TAG = "ZmUserInteractCallback"
    }

    /**
     * Removes this object from the SDK's user-interact callback list, so none of the overrides
     * below are called until startObserving runs again.
     */
    fun stopObserving() {
        sdk.getCallbackApi().getUserInteractCallbacks().unobserve(this)
    }

    /**
     * Adds this object to the SDK's user-interact callback list; every handler below depends on
     * this call.
     */
    fun startObserving() {
        sdk.getCallbackApi().getUserInteractCallbacks().observe(this)
    }

    /**
     * The prompt is not shown to the user: title and description are ignored, and the terms are
     * accepted automatically.
     */
    override fun onUserConfirmTosPrivacy(
        confInstInfo: ConfInstInfo,
        title: String?,
        description: String?
    ) {
        Logger2.e(TAG, "OnUserConfirmTosPrivacy called")
        // The callback returns at once, and the acceptance runs 500 ms later on mainScope; it is
        // lost if mainScope is cancelled before then.
        mainScope.launch {
            delay(500)
            // The current instance is read after the delay, not taken from confInstInfo, so
            // acceptance goes to whatever instance is current at that moment.
            val currentInstInfo = sdk.getMeetingApi().getConfApi().getCurrentConfInstInfo()
            sdk.getMeetingApi().getConfApi()
                .getConfStatusApi()
                .confirmTosPrivacy(currentInstInfo, true)
        }
    }

    override fun onNeedUserConfirm(confInstInfo: ConfInstInfo) {
        handleUserConfirm(confInstInfo)
    }

    /**
     * Nothing happens on success; the passcode dialog is shown again only on failure.
     */
    override fun onVerifyPasswordResult(
        confInstInfo: ConfInstInfo,
        success: Boolean
    ) {
        Logger2.log(TAG, "OnVerifyPasswordResult called, success=$success")
        if (!success) {
            val currentInstInfo = sdk.getMeetingApi().getConfApi().getCurrentConfInstInfo()
            var name =
                sdk.getMeetingApi().getConfApi().getConfContextApi().getMyScreenName(currentInstInfo)
            // A null screen name becomes "", so needInputName below is true exactly when the SDK
            // has no name.
            if (name == null) {
                name = ""
            }
            // This is the same passcode dialog as onRequestPassword except that wrongPassword is
            // true, so the dialog can mark the previous entry as rejected.
            eventBus.emitDialogEventInScope(
                scope = mainScope,
                event = ZmMeetingDialogEvent.DialogActionOtherParamEvent(
                    action = ZmMeetingDialogEvent.Action.SHOW,
                    param = PasscodeParam(
                        wrongPassword = true,
                        needInputName = name.isEmpty(),
                        needPassword = true,
                        guestUserName = name
                    ),
                )
            )
        }
    }

    /**
     * Always shows the passcode dialog, with the name field requested only when the current screen
     * name is null or empty.
     */
    override fun onRequestPassword(confInstInfo: ConfInstInfo) {
        val currentInstInfo = sdk.getMeetingApi().getConfApi().getCurrentConfInstInfo()
        var name =
            sdk.getMeetingApi().getConfApi().getConfContextApi().getMyScreenName(currentInstInfo)
        if (name == null) {
            name = ""
        }
        Logger2.log(TAG, "OnRequestPassword called, name=$name")
        eventBus.emitDialogEventInScope(
            scope = mainScope,
            event = ZmMeetingDialogEvent.DialogActionOtherParamEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = PasscodeParam(
                    wrongPassword = false,
                    needInputName = name.isEmpty(),
                    needPassword = true,
                    guestUserName = name
                ),
            )
        )
    }

    override fun onConfEvent(
        confInstInfo: ConfInstInfo,
        type: Int,
        ret: Long
    ) {
        // Only type 2 is handled, and ret is passed on; every other type is ignored.
        when (type) {
            2 -> {
                handleConfFailed(confInstInfo, ret)
            }
        }
    }

    /**
     * Builds a failure dialog from ret plus the host name and the user's screen name of the
     * current instance; the confInstInfo argument is only logged.
     */
    private fun handleConfFailed(confInstInfo: ConfInstInfo, ret: Long) {
        Logger2.log(
            TAG, "handleConfFailed called, " +
                    "confInstInfo=${confInstInfo}, ret=$ret"
        )
        val currentInstInfo = sdk.getMeetingApi().getConfApi().getCurrentConfInstInfo()
        val confContext = sdk.getMeetingApi().getConfApi().getConfContextApi()
        val confStatus = sdk.getMeetingApi().getConfApi().getConfStatusApi()
        // A null screen name becomes ""; hostName is passed on as the SDK returns it.
        val realName = confContext.getMyScreenName(
            currentInstInfo
        ) ?: ""
        val hostName = confStatus.getHostName(
            currentInstInfo
        )
        eventBus.emitDialogEventInScope(
            scope = mainScope,
            event = ZmMeetingDialogEvent.DialogActionParamEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = ConfFailedParam(ret, hostName, realName)
            )
        )
    }

    /**
     * Only logs; no dialog is shown and no answer is sent.
     */
    override fun onUserConfirmStartArchive(
        confInstInfo: ConfInstInfo,
        title: String?,
        description: String?
    ) {
        Logger2.e(TAG, "OnUserConfirmStartArchive called")
    }

    /**
     * Decides the next step before join or start. A missing screen name comes first, and then each
     * need* check in a fixed order, where the first check that is true ends the method.
     */
    private fun handleUserConfirm(
        instInfo: ConfInstInfo
    ) {
        val confContext = sdk.getMeetingApi().getConfApi().getConfContextApi()
        val currentInstInfo = sdk.getMeetingApi().getConfApi().getCurrentConfInstInfo()
        var name = confContext.getMyScreenName(currentInstInfo)
        if (name == null) {
            name = ""
        }
        // With no screen name, only the name input is shown (needPassword false); none of the
        // checks below run until another callback arrives.
        if (name.isEmpty()) {
            Logger2.e(TAG, "handleUserConfirm called, need input screen name")
            eventBus.emitDialogEventInScope(
                scope = mainScope,
                event = ZmMeetingDialogEvent.DialogActionOtherParamEvent(
                    action = ZmMeetingDialogEvent.Action.SHOW,
                    param = PasscodeParam(
                        wrongPassword = false,
                        needInputName = true,
                        needPassword = false,
                        guestUserName = name
                    ),
                )
            )
            // Returning here skips all confirmation checks, even when confirmation is needed.
            return
        }
        // The need* checks below use the instInfo argument, while the name lookup and the video
        // call use the current instance.
        if (!confContext.needUserConfirmToJoinOrStartMeeting(instInfo)) {
            Logger2.e(TAG, "handleUserConfirm return, don't need confirm")
            return
        }
        // For each of these disclaimer, login, GDPR and privacy cases, the method only logs and
        // returns; it shows no dialog and sends no answer to the SDK.
        if (confContext.needPromptJoinMeetingDisclaimer(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, needPromptJoinMeetingDisclaimer"
            )
            return
        }
        if (confContext.needPromptOnZoomJoinDisclaimer(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, needPromptOnZoomJoinDisclaimer"
            )
            return
        }
        if (confContext.needPromptInternalMMRModeGuestJoinDisclaimer(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, " +
                        "needPromptInternalMMRModeGuestJoinDisclaimer"
            )
            return
        }
        if (confContext.needPromptJoinWebinarDisclaimer(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, needPromptJoinWebinarDisclaimer"
            )
            return
        }
        if (confContext.needPromptLoginWhenJoin(
                instInfo
            )
        ) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, " +
                        "needPromptLoginWhenJoin"
            )
            return
        }
        if (confContext.needConfirmGDPR(
                instInfo
            )
        ) {
            Logger2.e(TAG, "handleUserConfirm called, needConfirmGDPR")
            return
        }
        if (confContext.needPromptChinaMeetingPrivacy(
                instInfo
            )
        ) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, needPromptChinaMeetingPrivacy"
            )
            return
        }
        if (confContext.needPromptGuestParticipantLoginWhenJoin(
                instInfo
            )
        ) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, " +
                        "needPromptGuestParticipantLoginWhenJoin"
            )
            return
        }
        if (confContext.needPromptUnmuteAudioPrivacyWhenJoinMeeting(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, " +
                        "needPromptUnmuteAudioPrivacyWhenJoinMeeting"
            )
            return
        }
        // Reached only when every earlier check is false. This is the one case that calls back
        // into the SDK.
        if (confContext.needConfirmVideoPrivacyWhenJoinMeeting(instInfo)) {
            Logger2.e(
                TAG,
                "handleUserConfirm called, " +
                        "needConfirmVideoPrivacyWhenJoinMeeting"
            )
            // After 500 ms, sends confirm=false, notify=false and promptLater=true for the current
            // instance, which defers the video privacy choice rather than accepting it.
            mainScope.launch {
                delay(500)
                sdk.getMeetingApi()
                    .getConfApi()
                    .getConfStatusApi()
                    .confirmVideoPrivacy(
                        currentInstInfo,
                        confirm = false,
                        notify = false,
                        promptLater = true
                    )
            }
        }
    }
}
