/*
 * Captures an external URL request and forwards the URL string unchanged to each observer's
 * onJumpToExternalURL when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class JumpToExternalURLDispatch(
    private val confInstInfo: ConfInstInfo,
    private val externalURL: String
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onJumpToExternalURL(confInstInfo, externalURL)
    }
}
