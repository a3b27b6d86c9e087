/*
 * Defers the onWebinarLiteRegRequired callback, which holds only ConfInstInfo, until invoke
 * receives a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnWebinarLiteRegRequired1(
    private val confInstInfo: ConfInstInfo
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onWebinarLiteRegRequired(confInstInfo)
    }
}
