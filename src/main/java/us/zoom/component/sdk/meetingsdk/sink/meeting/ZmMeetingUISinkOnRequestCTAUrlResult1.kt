/*
 * Carries a success flag and destination URL with the meeting instance, and delivers them to
 * onRequestCTAUrlResult on each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestCTAUrlResult1(
    private val confInstInfo: ConfInstInfo,
    private val success: Boolean,
    private val destURL: String,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * destURL is handed on whatever the success flag is; this class checks neither value.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestCTAUrlResult(confInstInfo, success, destURL)
    }
}
