/*
 * Carries only the conference info and tells each observer it is invoked with that the local
 * roster has completed.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class MyRosterCompletedDispatch(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onMyRosterCompleted(confInstInfo)
    }
}
