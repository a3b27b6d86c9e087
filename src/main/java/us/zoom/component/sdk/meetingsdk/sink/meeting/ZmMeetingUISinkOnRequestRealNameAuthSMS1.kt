/*
 * Bundles a real-name authentication SMS outcome, a request ID and an integer result code, with
 * the meeting instance, and delivers it to onRequestRealNameAuthSMS on the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestRealNameAuthSMS1(
    private val confInstInfo: ConfInstInfo,
    private val requestID: String,
    private val result: Int,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * The result code goes through as a raw Int, with no mapping here.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestRealNameAuthSMS(confInstInfo, requestID, result)
    }
}
