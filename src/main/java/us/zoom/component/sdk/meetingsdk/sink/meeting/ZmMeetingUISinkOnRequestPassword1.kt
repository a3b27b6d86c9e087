/*
 * Defers a password request for one meeting instance: invoking it with a MeetingUIObserver calls
 * that observer's onRequestPassword with the stored ConfInstInfo and nothing else.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnRequestPassword1(
    private val confInstInfo: ConfInstInfo,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onRequestPassword(confInstInfo)
    }
}
