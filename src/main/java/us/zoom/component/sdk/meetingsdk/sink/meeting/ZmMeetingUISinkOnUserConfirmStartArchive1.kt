/*
 * Holds the title and description for a start-archive confirmation and passes both to a
 * MeetingUIObserver when invoked.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnUserConfirmStartArchive1(
    private val confInstInfo: ConfInstInfo,
    private val title: String?,
    private val description: String?
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onUserConfirmStartArchive(confInstInfo, title, description)
    }
}
