/*
 * Has the same shape as the CTA URL sink: a success flag and destination URL, captured with the
 * meeting instance and passed to onRequestResourceUrlResult when invoked with an observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestResourceUrlResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean,
    private val destURL: String,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestResourceUrlResult(confInstInfo, success, destURL)
    }
}
