/*
 * Captures a change in the local audio level together with a mic flag, and forwards both unchanged
 * to each observer it is applied to.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class MyAudioLevelChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val level: Int,
    private val isMic: Boolean
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onMyAudioLevelChanged(confInstInfo, level, isMic)
    }
}
