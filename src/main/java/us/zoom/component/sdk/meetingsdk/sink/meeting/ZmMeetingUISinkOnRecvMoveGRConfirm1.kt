/*
 * Captures a move confirmation's meeting instance, action code and result flag, and forwards them
 * to the MeetingUIObserver it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Built on Kotlin's Lambda with arity 1 and on Function1, imported here as Callback2, so an
 * instance can be called directly with one observer.
 */
internal class ZmMeetingUISinkOnRecvMoveGRConfirm1(
    private val confInstInfo: ConfInstInfo,
    private val action: Int,
    private val isOK: Boolean,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRecvMoveGRConfirm(confInstInfo, action, isOK)
    }
}
