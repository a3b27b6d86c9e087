/*
 * Holds the arguments of one CMR privilege check and hands them, unchanged, to the
 * onCheckCMRPrivilege method of whichever observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCheckCMRPrivilege event to a [MeetingUIObserver].
 */
internal class OnCheckCMRPrivilegeDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Int,
    private val hasCMREdit: Boolean,
    private val detailLink: String,
    private val isOverUsed: Boolean,
    private val latestOverusedDate: Long,
    private val gracePeriodDate: Long,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // All seven values pass in constructor order, and the two date Longs are forwarded without
        // any conversion.
        dispatchToObservers.onCheckCMRPrivilege(confInstInfo, result, hasCMREdit, detailLink, isOverUsed, latestOverusedDate, gracePeriodDate)
    }
}
