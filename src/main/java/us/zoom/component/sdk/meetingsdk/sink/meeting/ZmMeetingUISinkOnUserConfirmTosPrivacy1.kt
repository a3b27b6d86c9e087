/*
 * Holds the title and description for onUserConfirmTosPrivacy and replays them on any
 * MeetingUIObserver passed to invoke.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class ZmMeetingUISinkOnUserConfirmTosPrivacy1(
    private val confInstInfo: ConfInstInfo,
    private val title: String?,
    private val description: String?
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    /**
     * This mirrors the start-archive sink; only the observer method differs.
     */
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        dispatchToObservers.onUserConfirmTosPrivacy(confInstInfo, title, description)
    }
}
