/*
 * Carries one status code and forwards it, with the conference info, to the observer's
 * onDownLoadTempVBStatus.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnDownLoadTempVBStatus event to a [MeetingUIObserver].
 */
internal class OnDownLoadTempVBStatusDispatch(
    private val confInstInfo: ConfInstInfo,
    private val status: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // status is passed as received, without mapping or checks.
        dispatchToObservers.onDownLoadTempVBStatus(confInstInfo, status)
    }
}
