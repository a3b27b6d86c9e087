/*
 * Wraps a received live URL so that any observer passed to invoke gets it, together with
 * confInstInfo, through onReceiveLiveURL.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class LiveUrlDispatch(
    private val confInstInfo: ConfInstInfo,
    private val liveURL: String
): (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onReceiveLiveURL(confInstInfo, liveURL)
    }
}
