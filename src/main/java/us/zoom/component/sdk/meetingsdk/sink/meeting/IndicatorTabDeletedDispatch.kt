/*
 * Captures the id of a deleted indicator tab and forwards it, along with the conference info, to
 * each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class IndicatorTabDeletedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val tabID: String
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onIndicatorTabDeleted(confInstInfo, tabID)
    }
}
