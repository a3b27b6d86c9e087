/*
 * Carries a raw context byte array and hands it, with confInstInfo, to
 * onProctoringModeContextChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ProctoringModeContextDispatch(
    private val confInstInfo: ConfInstInfo,
    private val contextBytes: ByteArray
): (MeetingUIObserver) -> Unit {
    /**
     * The same array reference goes to every observer this instance is invoked with, so a change
     * one observer makes to the bytes is seen by the next.
     */
    override fun invoke(observer: MeetingUIObserver) {
        observer.onProctoringModeContextChanged(confInstInfo, contextBytes)
    }
}
