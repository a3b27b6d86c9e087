package us.zoom.zimmsg.chats

import kotlin.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import us.zoom.bridge.core.ServiceLocator
import us.zoom.proguard.ActionEvent
import us.zoom.zmsg.sessionaction.ISessionCommunicationService
import us.zoom.zmsg.sessionaction.SessionCommunicateAction
import us.zoom.zpbx.service.IPbxVMBusinessService

/**
 * Collects the voicemail flows of [IPbxVMBusinessService] in the lifecycle scope of the given owner
 * and forwards each value to the matching observer.
 * @param lifecycleOwner        owner whose lifecycle scope runs the collectors
 * @param sessionId             belonged session id
 * @param vmMediaObserver       observer for voicemail media status
 * @param onVMDeletedObserver   observer for voicemail deletion
 * @param onVoicemailAdd        observer for voicemail add
 * @param onVoicemailStatus     observer for voicemail status change
 * @param onPbxFunctionEnable   observer for PBX function enablement change
 */
fun registerVoicemailObservers(
    lifecycleOwner: LifecycleOwner,
    sessionId: String,
    vmMediaObserver: ((Int) -> Unit)? = null,
    onVMDeletedObserver: ((String) -> Unit)? = null,
    onVoicemailAdd: ((Pair<*, *>) -> Unit)? = null,
    onVoicemailStatus: ((Boolean) -> Unit)? = null,
    onPbxFunctionEnable: ((Boolean) -> Unit)? = null,
) {
    // If the service is not registered, nothing is collected and no error is raised.
    val pbxVMBusinessService = ServiceLocator.getService(IPbxVMBusinessService::class.java)
        ?: return
    // vm media status change
    lifecycleOwner.lifecycleScope.launch {
        // Each flow gets its own launch because collect suspends until its flow completes, so
        // collecting these in one coroutine would block every flow after the first. All collectors
        // are cancelled when the owner's lifecycle is destroyed.
        pbxVMBusinessService
            .getVoicemailMediaStateFlow(sessionId)
            ?.collect {
                // A null observer does not stop collection; values are still collected and
                // dropped.
                vmMediaObserver?.invoke(it)
            }
    }
    // vm deleted
    lifecycleOwner.lifecycleScope.launch {
        pbxVMBusinessService
            .getOnDeleteSharedFlow(sessionId)
            ?.collect {
                onVMDeletedObserver?.invoke(it)
            }
    }
    // vm added
    lifecycleOwner.lifecycleScope.launch {
        pbxVMBusinessService
            .getOnVoicemailAddFlow(sessionId)
            ?.collect {
                onVoicemailAdd?.invoke(it)
            }
    }
    // vm status change
    lifecycleOwner.lifecycleScope.launch {
        pbxVMBusinessService
            .getVoicemailEnableFlow(sessionId)
            ?.collect {
                onVoicemailStatus?.invoke(it)
            }
    }
    // pbx function status change
    lifecycleOwner.lifecycleScope.launch {
        // This flow takes no session id, so its values do not depend on sessionId.
        pbxVMBusinessService
            .getPBXFunctionEnableFlow()
            ?.collect {
                onPbxFunctionEnable?.invoke(it)
            }
    }
}

/**
 * Registers observers of session communication service
 *
 * @param fragment                  fragment the subscriptions are bound to
 * @param openCommentObserver       observer for OPEN_COMMENT
 * @param scrollBottomObserver      observer for SCROLL_BOTTOM
 */
fun registerSessionCommunicationObservers(
    fragment: Fragment,
    openCommentObserver: (ActionEvent<Any>) -> Unit,
    scrollBottomObserver: (ActionEvent<Any>) -> Unit,
) {
    // Without the service neither subscription is made, and the call returns silently.
    val sessionCommunicationService = ServiceLocator.getService(ISessionCommunicationService::class.java)
        ?: return
    // The fragment is passed as the owner that each subscription is bound to.
    sessionCommunicationService.subscribe(
        SessionCommunicateAction.OPEN_COMMENT,
        fragment,
        openCommentObserver
    )
    sessionCommunicationService.subscribe(
        SessionCommunicateAction.SCROLL_BOTTOM,
        fragment,
        scrollBottomObserver
    )
}
