/*
 * Carries a byte payload and forwards it, with the conference info, to onCommonNoticeDeleted on
 * the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCommonNoticeDeleted event to a [MeetingUIObserver].
 */
internal class OnCommonNoticeDeletedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val contentBytes: ByteArray,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // The same array instance goes to each call, and no copy is made here.
        dispatchToObservers.onCommonNoticeDeleted(confInstInfo, contentBytes)
    }
}
