/*
 * Captures one video layout download event (layout ID, XML path, return code and progress) for
 * delivery to a MeetingUIObserver.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnVideoLayoutDownload1(
    private val confInstInfo: ConfInstInfo,
    private val layoutID: String?,
    private val xmlPath: String?,
    private val retCode: Int,
    private val progress: Int
    ) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onVideoLayoutDownload(confInstInfo, layoutID, xmlPath, retCode, progress)
    }
}
