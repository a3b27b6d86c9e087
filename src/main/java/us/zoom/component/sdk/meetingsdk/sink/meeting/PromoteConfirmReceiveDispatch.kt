/*
 * Stores whether a promotion was agreed to and the user's ID, and delivers both with confInstInfo
 * to onPromoteConfirmReceive for each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class PromoteConfirmReceiveDispatch(
    private val confInstInfo: ConfInstInfo,
    private val agree: Boolean,
    private val userID: Long
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onPromoteConfirmReceive(confInstInfo, agree, userID)
    }
}
