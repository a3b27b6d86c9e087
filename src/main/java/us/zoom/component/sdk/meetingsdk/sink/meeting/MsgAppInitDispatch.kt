/*
 * Carries only the conference info and notifies each observer it is invoked with that the message
 * app has initialised.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class MsgAppInitDispatch(
    private val confInstInfo: ConfInstInfo
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onMsgAppInit(confInstInfo)
    }
}
