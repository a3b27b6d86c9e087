/*
 * Packs a share render event, given as an integer type and a Long source ID, with its meeting
 * instance and delivers it to onShareRenderEvent on the given observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.Function1 as Callback2
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnShareRenderEvent1(
    private val confInstInfo: ConfInstInfo,
    private val type: Int,
    private val sourceId: Long,
) : Lambda<Unit>(1), Callback2<MeetingUIObserver,Unit> {
    /**
     * Argument order is the type first, then the source ID.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onShareRenderEvent(confInstInfo, type, sourceId)
    }
}
